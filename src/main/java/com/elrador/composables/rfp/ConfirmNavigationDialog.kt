package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R

/**
 * Kept at top level so every recomposition reuses one lambda instance; uppercase() applies the
 * default locale's case rules at run time.
 */
val leaveButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.leave).uppercase())
}

val continueButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.btn_continue).uppercase())
}
