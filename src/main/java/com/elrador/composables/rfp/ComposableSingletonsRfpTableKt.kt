/*
 * Holds one fixed RowScope composable lambda that shows a localized label as Text inside a
 * Row-based content slot.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R

object ComposableSingletonsRfpTableKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.view_all))
    }
}
