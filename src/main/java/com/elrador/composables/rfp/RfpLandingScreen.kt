package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.pelvenex.clientApp.R

/**
 * Indeterminate spinner: no progress value is passed, so it just animates until removed.
 */
val loadingIndicator: @Composable () -> Unit = { CircularProgressIndicator() }

/**
 * Defined separately from zelleFaqText, so changing the styling of one leaves the other as it is.
 */
val landingZelleFaqText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zelle_faq),
        textDecoration = TextDecoration.Underline
    )
}

val sendRfpButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.send_rfp))
}
