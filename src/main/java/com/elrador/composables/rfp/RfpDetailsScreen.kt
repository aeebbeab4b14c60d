package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R

/**
 * RowScope receiver lets this be passed straight as a Button content slot.
 */
val okayButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.okay).uppercase())
}
