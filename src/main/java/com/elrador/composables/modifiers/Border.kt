/*
 * Pairs a stroke width with a color to describe a border.
 */
package com.elrador.composables.modifiers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
    val strokeWidth: Dp,
    val color: Color,
)
