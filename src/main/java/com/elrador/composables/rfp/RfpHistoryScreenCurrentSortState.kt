package com.elrador.composables.rfp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the active sort selection, defaulting to [SortBy.DATE_DESC].
 */
private object RfpHistoryScreenCurrentSortState : () -> MutableState<SortBy> {
    /**
     * Each call creates a fresh state, so every caller gets its own sort selection.
     */
    override fun invoke(): MutableState<SortBy> = mutableStateOf(SortBy.DATE_DESC)
}
