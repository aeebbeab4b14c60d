package com.elrador.composables.rfp

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.pelvenex.clientApp.R

/**
 * Draws a tab's label from its status string resource, filled in with that status's count. The
 * label is coloured according to whether this tab's index matches the selected tab.
 */
private class RfpTabRowLabel(
    private val endUserStatus: RfpEndUserStatus,
    private val rfpCounts: Map<RfpEndUserStatus, Int>,
    private val selectedTabIndex: Int,
    private val index: Int,
) : @androidx.compose.runtime.Composable (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the masked changed flags equal 2 and the composer is skipping, the body is skipped
        // and the group is closed.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A status missing from rfpCounts shows a count of 0.
        Text(
            text = stringResource(endUserStatus.stringRes, rfpCounts.getOrDefault(endUserStatus, 0)),
            color =
                if (selectedTabIndex == index) {
                    // The selected tab keeps the default text colour, while the other tabs use a
                    // fixed colour resource.
                    Color.Unspecified
                } else {
                    colorResource(id = R.color.color_code_404142)
                },
        )
    }
}
