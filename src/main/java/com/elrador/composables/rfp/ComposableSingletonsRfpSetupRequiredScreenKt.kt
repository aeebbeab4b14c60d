/*
 * Holds two fixed RowScope composable lambdas with localized labels, one plain and one underlined,
 * for Row-based content slots. They capture no state, so each field is one shared instance reused
 * across recompositions.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.pelvenex.clientApp.R

object ComposableSingletonsRfpSetupRequiredScreenKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.setup_zelle))
    }
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.zelle_faq),
            textDecoration = TextDecoration.Underline
        )
    }
}
