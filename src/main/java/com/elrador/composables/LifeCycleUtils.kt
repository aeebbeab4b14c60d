/*
 * Turns a StateFlow into Compose state that is collected only while the owner is at least STARTED,
 * showing initialValue until the first emission.
 */
package com.elrador.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> lifecycleAwareState(
    lifecycleOwner: LifecycleOwner,
    stateFlow: StateFlow<T>,
    initialValue: T
): State<T> {
    // Keyed on both inputs so recomposition reuses the same wrapped flow.
    val currentStateFlow = remember(stateFlow, lifecycleOwner) {
        stateFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    return currentStateFlow.collectAsState(
        initial = initialValue
    )
}
