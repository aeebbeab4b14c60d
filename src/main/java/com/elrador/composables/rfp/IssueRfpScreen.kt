package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelvenex.clientApp.R

/**
 * Unlike its neighbours, this label is a literal, not a string resource, so it is never
 * translated.
 */
val amountLabel: @Composable () -> Unit = { Text("Amount") }

val optionalMemoLabel: @Composable () -> Unit = { Text("Optional Memo") }

/**
 * Centered so the label stays balanced if it wraps inside a narrow button.
 */
val initiateRfpButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.initiate_rfp),
        textAlign = TextAlign.Center
    )
}
