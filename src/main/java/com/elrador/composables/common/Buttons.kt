package com.elrador.composables.common

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A [Button] in disabled state will match the same colors as its enabled state,
 * though in lighter [alpha].
 */
@Composable
fun matchingDisabledColors(
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    alpha: Float = 0.12f
): ButtonColors {
    // Only the disabled background is faded; the disabled content colour stays at full strength,
    // so with the default alpha of 0.12 the text stays readable on a faint background.
    return ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = backgroundColor.copy(alpha = alpha),
        disabledContentColor = contentColor
    )
}
