/*
 * Handles Firebase Cloud Messaging callbacks. Each new token is stored and the device subscribes
 * to the "android" topic. The token is also sent with the Android id when an auth token is already
 * saved. Incoming data messages are built into a PushNotificationDto from their profileId,
 * detailsId and alert keys. That object is then passed to a NotificationManager built with the
 * application's REST service.
 */
package com.elrador.com.gcm

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.NotificationUtils
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.http.dto.PushNotificationDto
import com.elrador.logic.NotificationManager
import timber.log.Timber

/**
 * Custom [FirebaseMessagingService] implementation to decode push notification.
 */
class TCSNotificationReceiver : FirebaseMessagingService() {
    /**
     * Both callbacks read through this one instance: the stored fcmToken and the AUTHTOKEN checked
     * before sending device details.
     */
    private val preferences = ElraDorPreferences.getInstance(this)

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        preferences.addOrUpdateString("fcmToken", newToken)

        // With no saved auth token, the new token is only stored and not sent.
        if (!preferences.getString("AUTHTOKEN").isNullOrBlank()) {
            NotificationUtils.sendDeviceDetails(
                newToken,
                CommonUtility.getAndroidId(preferences),
                preferences.getString("AUTHTOKEN")
            )
        }

        FirebaseMessaging.getInstance().subscribeToTopic("android")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i("From: %s", remoteMessage.from)

        // Messages whose data map is empty are ignored here.
        if (remoteMessage.data.isNotEmpty()) {

            val dto = PushNotificationDto(
                remoteMessage.data["profileId"]!!,
                remoteMessage.data["detailsId"]!!,
                remoteMessage.data["alert"]!!
            )

            NotificationManager(
                this,
                ElraDorApplication.from(this).tcsRestService
            ).broadcastNotification(dto)
        }
    }
}
