package com.elrador.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Use this if you do not want to create a custom class that extends
 * BroadcastReceiver. In cases where you are reacting to state changes instead
 * of events, this can make your code much more concise.
 */
class FunctionalBroadcastReceiver(private val fn: (Context, Intent) -> Unit,
): BroadcastReceiver() {
    /**
     * Android calls onReceive on the main thread, so fn should return quickly.
     */
    override fun onReceive(context: Context, intent: Intent) {
        fn(context, intent)
    }
}
