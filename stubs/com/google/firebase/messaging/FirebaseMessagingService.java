// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): the
// artifact is served, but the real service gets its messages and tokens through the device's Google
// Play services and Google's servers, which this host lacks. A plain Service whose subclass gets
// messages through onMessageReceived(RemoteMessage) and new tokens through onNewToken(String). Nothing
// arrives from a network; a caller (e.g. a test) hands a RemoteMessage to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
