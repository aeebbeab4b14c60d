/*
 * Plays a sound bundled with the app and registers the device's push token with a backend through
 * an asynchronous request. Both methods are static and share no state. Errors are only logged:
 * playNotificationSound catches every exception, and the request callbacks only write to Timber.
 */
package com.elrador.com.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.elrador.com.gateway.request.SendParseDetailRequest;
import com.elrador.com.model.ParseDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;

import timber.log.Timber;

/**
 * Utility class for notification sound and device registration.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static void playNotificationSound(final Context context) {
        try {
            // The URI points at the app's own res/raw/notification entry, so the sound ships
            // inside the package and does not come from the system sound settings.
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            // getRingtone can return null when the URI cannot be loaded; the resulting
            // NullPointerException is caught below and only printed.
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendDeviceDetails(String mDeviceToken, String w_id,
                                         String mWApiK) {
        // Device type and enabled flag are always "android" and "Y"; only the token changes from
        // call to call.
        ParseDetailDTO parseDetailDTO = new ParseDetailDTO();
        parseDetailDTO.setDeviceToken(mDeviceToken);
        parseDetailDTO.setDeviceType("android");
        parseDetailDTO.setEnabled("Y");
        // Runs on AsyncTask's shared thread pool instead of the default serial executor, so this
        // request does not wait behind other AsyncTasks in the app.
        new SendParseDetailRequest(w_id, mWApiK, parseDetailDTO, new
                RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {
                        Timber.d("onResponseReceived: %s", responseDTO);
                    }

                    // Both error overloads only log, so a failed registration is never reported to
                    // the caller or retried here.
                    @Override
                    public void onError(int errCode, Boolean isErrMsg, String title, String msg) {
                        Timber.d("onResponseReceived: %s, %s", title, msg);
                    }

                    @Override
                    public void onError(String title, String msg, ResponseDTO responseDTO) {
                        Timber.d("onResponseReceived: %s", msg);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
