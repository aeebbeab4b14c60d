/*
 * Shows a full-screen yes/no prompt asking whether the user already has a Zelle account and sends
 * the answer to one of two caller-supplied callbacks. The public screen only forwards its
 * callbacks to a private preview-annotated composable, where the layout is built.
 */
package com.elrador.composables.rfp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elrador.composables.common.FullScreenPrompt
import com.elrador.composables.common.NoActionComponent
import com.elrador.composables.common.YesActionComponent
import com.pelvenex.clientApp.R

@Composable
fun ConfirmZelleAccountScreen(
        onAccountExists: () -> Unit,
        onAccountDoesNotExist: () -> Unit
) {
    ConfirmZelleAccountScreenWithPreview(
            onAccountExists = onAccountExists,
            onAccountDoesNotExist = onAccountDoesNotExist
    )
}

/**
 * The no-op lambda defaults let the tooling preview render this without arguments, while the
 * public screen always passes both real callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ConfirmZelleAccountScreenWithPreview(
        onAccountExists: () -> Unit = {},
        onAccountDoesNotExist: () -> Unit = {}
) {
    FullScreenPrompt(
            title = R.string.do_you_have_a_zelle_account,
            description = R.string.do_you_have_a_zelle_account_informational_content,
            actions = listOf<@Composable () -> Unit>(
                    {
                        // The yes action runs onAccountExists, and the no action below runs
                        // onAccountDoesNotExist.
                        YesActionComponent(
                                subtleText = stringResource(id = R.string.continue_to_setup_zelle_account),
                                onAccountExists
                        )
                    },
                    {
                        NoActionComponent(
                                subtleText = stringResource(id = R.string.i_dont_have_a_zelle_account),
                                onAccountDoesNotExist
                        )
                    }
            )
    )
}
