package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelvenex.clientApp.R

/**
 * Drawn with the inactive tab colour, so the line under the tabs matches unselected tabs rather
 * than the selected one.
 */
val tabDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        thickness = 2.dp,
        color = colorResource(id = R.color.inactive_tab_color)
    )
}

/**
 * Underline marks this text as a link; the same content is defined separately as
 * landingZelleFaqText.
 */
val zelleFaqText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zelle_faq),
        textDecoration = TextDecoration.Underline
    )
}
