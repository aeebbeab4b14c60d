// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by
// any registry here). It sends nothing anywhere: it records the events it is given in the log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.i(TAG, "event: " + name + (params == null ? "" : " " + params));
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    Log.d(TAG, "current screen: " + screenName);
  }

  public void setUserId(String id) {
    Log.d(TAG, "user id: " + id);
  }

  public void setUserProperty(String name, String value) {
    Log.d(TAG, "user property: " + name + "=" + value);
  }
}
