/*
 * Holds two fixed RowScope composable lambdas with the localized labels for a pair of action
 * buttons.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R

object ComposableSingletonsRfpTermsOfUseScreenKt {
    /**
     * Both labels read ZELLE_ACTION_BUTTONS_TEXT_SIZE, so changing that one constant resizes the
     * two together.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.disagree),
            fontSize = ZELLE_ACTION_BUTTONS_TEXT_SIZE
        )
    }
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.agree),
            fontSize = ZELLE_ACTION_BUTTONS_TEXT_SIZE
        )
    }
}
