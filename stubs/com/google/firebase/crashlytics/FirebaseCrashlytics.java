// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not served
// by any registry here). It reports nothing anywhere: what it is given goes to android.util.Log under
// the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

  private static final String TAG = "FirebaseCrashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {
  }

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i(TAG, message);
  }

  public void recordException(Throwable throwable) {
    Log.w(TAG, "non-fatal: " + throwable, throwable);
  }

  public void setUserId(String identifier) {
    Log.i(TAG, "user id: " + identifier);
  }

  public void setCustomKey(String key, String value) {
    Log.i(TAG, "key: " + key + "=" + value);
  }
}
