// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), beside the
// FirebaseMessagingService stand-in that hands it on (the artifact is served, but its messages come
// through the device's Google Play services, which this host lacks): one push message, built from the
// Bundle a push carries. The "from" entry is the sender; every other entry with a value is part of the
// data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

  private final String from;
  private final Map<String, String> data;

  @SuppressWarnings("deprecation")
  public RemoteMessage(Bundle bundle) {
    Map<String, String> map = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      // Unlike Firebase, keys starting with google. or gcm. also stay in the data.
      if (!"from".equals(key) && value != null) {
        map.put(key, value.toString());
      }
    }
    this.from = bundle.getString("from");
    this.data = Collections.unmodifiableMap(map);
  }

  public String getFrom() {
    return from;
  }

  public Map<String, String> getData() {
    return data;
  }
}
