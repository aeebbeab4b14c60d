/*
 * Funnels analytics calls into FirebaseAnalytics. Each logEvent overload turns its arguments into
 * an event name and Bundle and ends in the string-and-Bundle overload, which logs through Timber
 * and forwards to Firebase under a lock. Screen tracking and login tracking build their own
 * bundles and take the same path. User id and user properties go straight to Firebase.
 */
package com.elrador.logic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import timber.log.Timber

class AnalyticsManager(
        private val analytics: FirebaseAnalytics
) {

    fun logEvent(event: AnalyticsEvent) {
        logEvent(event, null)
    }

    fun logEvent(event: AnalyticsEvent, name: String, value: String) {
        logEvent(event, name to value)
    }

    fun logEvent(event: AnalyticsEvent, vararg args: Pair<String, Any?>) {
        logEvent(event, Bundle().apply {
            // Each pair is stored as a string: a null value stores null, and a repeated key keeps
            // its last value.
            args.map { pair: Pair<String, Any?> ->
                putString("${pair.first}", pair.second?.toString())
            }
        })
    }

    fun logEvent(event: AnalyticsEvent, data: Bundle?) {
        logEvent(event.analyticsName, data)
    }

    fun logEvent(eventName: String, data: Bundle?) {
        // The lock is the class object, so calls from all instances are serialized together.
        synchronized(AnalyticsManager::class.java) {
            Timber.i("event: %s:%s", eventName, data)
            analytics.logEvent(eventName, data)
        }
    }

    fun trackScreen(fragment: Fragment, screen: Screen) {
        // Only an AppCompatActivity host sets the current screen, and any other host just logs a
        // line, but the screen_view event is sent either way.
        val activity = (fragment.activity as? AppCompatActivity)
        if (activity != null) {
            analytics.setCurrentScreen(activity, screen.analyticsName, null)
        } else {
            Timber.i("Could not track screen: $fragment, $screen")
        }
        logEvent("screen_view", Bundle().apply {
            putString("content", screen.analyticsName)
        })
    }

    fun setUserId(id: String) {
        analytics.setUserId(id)
    }

    fun setUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }

    fun trackLoginEvent(method: LoginMethod) {
        logEvent("login", Bundle().apply {
            // The lowercased constant name is sent, so a constant named EMAIL would be sent as
            // "email".
            putString("method", method.name.lowercase(Locale.US))
        })
    }
}
