package com.elrador.composables.rfp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elrador.composables.common.FullScreenPrompt
import com.elrador.composables.common.NoActionComponent
import com.elrador.composables.common.YesActionComponent
import com.pelvenex.clientApp.R

/**
 * Composable function that displays the UpdateRfpSettingsScreen.
 *
 * @param onContinue Callback function for continue action.
 * @param onCancel Callback function for cancel action.
 */
@Composable
fun UpdateRfpSettingsScreen(onContinue: () -> Unit, onCancel: () -> Unit) {
    // The public entry point delegates to the preview-annotated private function, so the screen
    // and its preview render the same layout.
    UpdateRfpSettingsScreenWithPreview(onContinue, onCancel)
}

/**
 * Composable function that displays the UpdateRfpSettingsScreenWithPreview.
 *
 * @param onContinue Callback function for continue action.
 * @param onCancel Callback function for cancel action.
 */
@Composable
@Preview
private fun UpdateRfpSettingsScreenWithPreview(onContinue: () -> Unit = {}, onCancel: () -> Unit = {}) {
    // Continue is wired to the different-bank-account choice and cancel to keeping the existing
    // account; swapping them would invert the user's decision.
    FullScreenPrompt(
        title = null,
        description = R.string.if_you_would_like_to_change_bank_accounts,
        actions = listOf(
            { YesActionComponent(subtleText = stringResource(R.string.i_want_to_use_a_different_bank_account), onClick = onContinue) },
            { NoActionComponent(subtleText = stringResource(R.string.i_want_to_keep_my_existing_bank_account), onClick = onCancel) }
        )
    )
}
