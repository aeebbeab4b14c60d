// Stand-in for com.google.android.material.composethemeadapter.MdcTheme (MDC-Android Compose Theme
// Adapter, not served by any registry here): it applies the Compose MaterialTheme to its content.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    // Default MaterialTheme; the real adapter reads the Activity's MDC theme.
    MaterialTheme(content = content)
}
