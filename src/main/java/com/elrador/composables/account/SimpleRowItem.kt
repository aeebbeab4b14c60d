/*
 * Holds one row's image and string resource IDs plus an optional trailing composable slot.
 */
package com.elrador.composables.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The text ID also serves as the image's content description when the row is rendered.
 */
data class SimpleRowItem (
    val startImage: Int,
    val text: Int,
    val endContent: (@Composable BoxScope.() -> Unit)? = null,
)
