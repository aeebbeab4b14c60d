package com.elrador.composables.rfp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Tracks the smallest max height seen so far, starting at [Float.MAX_VALUE].
 */
private object RfpHistoryTableSmallestMaxHeightState : () -> MutableState<Float> {
    /**
     * Starting at the largest float means the first real height measured is always smaller and
     * replaces it.
     */
    override fun invoke(): MutableState<Float> =
        mutableStateOf(Float.MAX_VALUE)
}
