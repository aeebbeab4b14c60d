/*
 * Holds fixed composable lambdas that each render one localized string resource as Text. Callers
 * can pass the same instance as a label or as Row-based content. None of them captures state, so
 * each field is one shared instance that every composition reuses.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.pelvenex.clientApp.R

object ComposableSingletonsRfpSetupFormKt {
    internal val lambda_1: @Composable () -> Unit = {
        Text(stringResource(id = R.string.account_holder_name))
    }
    internal val lambda_2: @Composable () -> Unit = {
        Text(stringResource(id = R.string.email))
    }
    internal val lambda_3: @Composable () -> Unit = {
        Text(stringResource(id = R.string.phone_number))
    }
    internal val lambda_4: @Composable () -> Unit = {
        Text(stringResource(id = R.string.authorized_signature))
    }
    /**
     * The RowScope receiver lets this lambda fill a Row-based content slot, and centering only
     * shows when the Text is wider than its string.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.setup),
            textAlign = TextAlign.Center
        )
    }
    /**
     * The underline sets this label apart from the plain ones above.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.zelle_faq),
            textDecoration = TextDecoration.Underline
        )
    }
}
