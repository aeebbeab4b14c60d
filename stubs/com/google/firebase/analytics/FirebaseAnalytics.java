// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by
// any registry here). It sends nothing anywhere: it keeps the events it is given in memory, in the
// order given, where getEvents() reads them back.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    events.add(new Event(name, params == null ? null : new Bundle(params)));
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

  /** The events logged so far in this process, oldest first. */
  public List<Event> getEvents() {
    synchronized (events) {
      return new ArrayList<>(events);
    }
  }

  /** One logged event: its name and a copy of its parameters (null when none were given). */
  public static final class Event {
    public final String name;
    public final Bundle params;

    Event(String name, Bundle params) {
      this.name = name;
      this.params = params;
    }
  }
}
