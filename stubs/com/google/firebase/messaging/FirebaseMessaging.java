// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): the
// artifact is served, but the real client subscribes to topics through the device's Google Play
// services and Google's servers, which this host lacks. It calls out to nothing: a topic subscription
// completes at once.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {

  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private FirebaseMessaging() {
  }

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<Void> subscribeToTopic(String topic) {
    Log.i("FirebaseMessaging", "subscribed to topic " + topic);
    return Tasks.forResult(null);
  }
}
