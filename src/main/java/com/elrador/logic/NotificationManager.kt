/*
 * Wraps the server calls that change a notification's read or dismissed flag, and shows incoming
 * pushes either inside the running app or as a system notification. The three patch methods each
 * send one replace operation, fire the count broadcast after each response, and return the
 * response's data. broadcastNotification picks in-app broadcast or system notification from the
 * application's running flag. getNotificationAction turns a notification into a deferred callback
 * on HomeActivity that reports whether it was handled. cancelSystemNotifications clears the system
 * notification posted here, since both use the same fixed id.
 */
package com.elrador.logic

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.http.TcsRestService
import com.elrador.http.dto.NotificationDetailDto
import com.elrador.http.dto.PatchOperationDto
import com.elrador.http.dto.PushNotificationDto
import com.pelvenex.clientApp.R
import io.reactivex.Observable
import kotlin.random.Random
import timber.log.Timber

class NotificationManager(
    private val context: Context,
    private val tcsRestService: TcsRestService
) {
    companion object {
        private const val NOTIFICATION_TITLE = "TCS Notification"
        /**
         * Every system notification is posted under this one id, so a newer push replaces the
         * older one and a single cancel removes it.
         */
        private const val NOTIFICATION_ID = 100002
        private const val NOTIFICATION_CHANNEL_ID = "TCS"
    }

    /**
     * doOnNext runs before map, so the count broadcast fires only after the server answers; an
     * error response skips it and reaches the subscriber.
     */
    fun readNotification(notificationId: String): Observable<NotificationDetailDto> = tcsRestService.patchNotificationDetails(
        notificationId,
        listOf(PatchOperationDto.Replace("/read", true))
    )
        .doOnNext { CommonUtility.sendNotificationCountBroadCast(context) }
        .map { it.data }

    /**
     * Same flow as readNotification, with a replace on "/dismissed"; undoDismissNotification sends
     * the same path with false.
     */
    fun dismissNotification(notificationId: String): Observable<NotificationDetailDto> = tcsRestService.patchNotificationDetails(
        notificationId,
        listOf(PatchOperationDto.Replace("/dismissed", true))
    ).doOnNext { CommonUtility.sendNotificationCountBroadCast(context) }
        .map { it.data }

    fun undoDismissNotification(notificationId: String): Observable<NotificationDetailDto> = tcsRestService.patchNotificationDetails(
        notificationId,
        listOf(PatchOperationDto.Replace("/dismissed", false))
    ).doOnNext { CommonUtility.sendNotificationCountBroadCast(context) }
        .map { it.data }

    /**
     * This method will handle the appropriate broadcast to Home activity or if application is not in
     * run state, send through android notification center.
     */
    fun broadcastNotification(pushNotificationDto: PushNotificationDto) {
        // When the app runs, the push goes to in-app receivers and no system notification or
        // vibration happens.
        if (ElraDorApplication.isApplicationRunning) {
            val inComingNotificationIntent = Intent().apply {
                action = "INTENT_BROADCAST_ACTION_NOTIFICATION"
                // Restricting the broadcast to this package keeps other apps from receiving the
                // notification payload.
                setPackage(context.packageName)
                putExtra("INTENT_EXTRA_NOTIFICATION", pushNotificationDto)
            }
            context.sendBroadcast(inComingNotificationIntent)
            CommonUtility.sendNotificationCountBroadCast(context)
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            val intent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply {
                    putExtra("INTENT_EXTRA_NOTIFICATION", pushNotificationDto)
                }
            // PendingIntents that differ only in extras are treated as equal, so a fresh request
            // code keeps each one distinct with its own payload.
            val requestCode = Random.nextInt()
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // an already shown notification is replaced by a summary text
            val notifications = notificationManager.activeNotifications
            val isContainTCSNotification = notifications.any { it.id == NOTIFICATION_ID }
            // For example, a first push shows its own alert; a second arriving while id 100002 is
            // still shown displays "You have multiple notifications" instead.
            val alert =
                if (isContainTCSNotification) "You have multiple notifications" else pushNotificationDto.alert

            val builder =
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(NOTIFICATION_TITLE)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(alert))
                    .setContentText(alert)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists leaves the user's settings for it
                // unchanged, so doing this on every push is harmless.
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_TITLE,
                    android.app.NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
                builder.setChannelId(NOTIFICATION_CHANNEL_ID)
            }
            notificationManager.notify(NOTIFICATION_ID, builder.build())
            // Vibrates for 300 milliseconds after posting.
            vibrator.vibrate(300)
        }
    }

    /**
     * Nothing runs here: the returned lambda performs the navigation when invoked and returns true
     * if handled, false otherwise. Branches are checked in order itemType, link, typeId.
     */
    fun getNotificationAction(
        homeActivity: HomeActivity,
        notification: NotificationDetailDto
    ): (() -> Boolean) = when {
        // itemType takes precedence: a notification with an unknown itemType and a link gets the
        // logging lambda returning false, and its link is never opened.
        notification.itemType != null -> when (notification.itemType) {
            // note: we use a lambda and simply call the appropriate callback on it

            "TRUCKSTOP" -> {
                if (notification.itemId != null) {
                    { homeActivity.onFuelFinderDetailsClick(notification.itemId); true }
                } else {
                    // a notification without an id fails with all its details once the action runs
                    { throw UnsupportedOperationException("Expected itemId for notification: $notification") }
                }
            }
            "ACCOUNT" -> {
                { homeActivity.onHomeClick(); true }
            }
            "PAYMENT" -> {
                { homeActivity.onPaymentsClick(); true }
            }
            "CHECK" -> {
                if (notification.itemId != null) {
                    { homeActivity.onChecksItemClick(notification.itemId); true }
                } else {
                    // a notification without an id fails with all its details once the action runs
                    { throw UnsupportedOperationException("Expected itemId for notification: $notification") }
                }
            }
            "TRANSACTIONERROR" -> {
                {
                    val bundle = Bundle()
                    // The transaction id extra is always 0, and the rejected transaction id comes
                    // from itemId, which may be null here.
                    bundle.putInt("INTENT_EXTRA_FRAGMENT_TRANSCATION_ID", 0)
                    bundle.putBoolean("INTENT_EXTRA_FROM_NOTIFICATION_CLICK", true)
                    bundle.putString("INTENT_EXTRA_REJECTED_TRANS_ID", notification.itemId)
                    homeActivity.onRejectedTransactionsDetailClick(bundle)
                    true
                }
            }
            else -> {
                // an unknown item type is not handled
                { Timber.w("Unknown notification type: $notification"); false }
            }
        }
        notification.link != null -> {
            {
                // Opens the link in a web view titled with the announcements string.
                val bundle = Bundle()
                bundle.putString(
                    "INTENT_EXTRA_FRAGMENT_WEBVIEW_HEADER",
                    homeActivity.getString(R.string.tcs_announcements)
                )
                bundle.putString("INTENT_EXTRA_FRAGMENT_WEBVIEW_LINK_URL", notification.link)
                homeActivity.openWebViewWithLinkClick(bundle)
                true
            }
        }
        notification.typeId == "tcs.announcement" -> {
            {
                // The lambda's result is whatever this call returns.
                homeActivity.openNotificationViewIfNotDisplayed()
            }
        }
        else -> {
            {
                // notification having no item type, no link and no known type id
                Timber.w("Don't know how to handle notification: $notification")
                // false tells the caller the tap was not handled.
                false
            }
        }
    }

    fun cancelSystemNotifications() {
        // Only the notification with NOTIFICATION_ID is cancelled; other notifications from the
        // app remain.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
