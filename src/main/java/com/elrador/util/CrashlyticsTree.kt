/*
 * Sends Timber log calls at or above a chosen priority to Crashlytics as one-line breadcrumbs, and
 * records any attached throwable as a non-fatal exception.
 */
package com.elrador.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree(private val logLevel: Int,
                      private val crashlytics: FirebaseCrashlytics): Timber.DebugTree() {

    /**
     * Priorities below logLevel are filtered out; with logLevel Log.WARN (5), DEBUG (3) is dropped
     * and ERROR (6) passes.
     */
    override fun isLoggable(tag: String?, priority: Int) = priority >= logLevel

    /*
    Without this override, Timber will log to app wide logs in addition to
    Crashlytics.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        /*
        Format log entry.
         */
        val tagMessage = if (tag != null) { "tag:$tag\\" } else { "" }
        // Priorities outside the six Log constants get no prefix; ERROR with tag "Net" produces
        // "Error\tag:Net\" followed by the message.
        val priorityMessage = when (priority) {
            Log.VERBOSE -> "Verbose\\"
            Log.DEBUG -> "Debug\\"
            Log.INFO -> "Info\\"
            Log.WARN -> "Warn\\"
            Log.ERROR -> "Error\\"
            Log.ASSERT -> "Assert\\"
            else -> ""
        }

        /*
        Log to Crashlytics.
         */
        crashlytics.log("$priorityMessage$tagMessage$message")
        if (t != null) {
            crashlytics.recordException(t)
        }
    }
}
