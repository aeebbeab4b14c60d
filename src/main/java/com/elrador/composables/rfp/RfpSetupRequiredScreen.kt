/*
 * Renders a scrollable screen telling the user that payment setup is required, with a setup button
 * and a FAQ link underneath. The public composable passes its state and two click callbacks
 * unchanged to a private composable that does all the layout. Only one state field,
 * permittedToCreateRfp, is read: it enables or disables the setup button and controls whether a
 * red permission notice is shown.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.composables.common.Dim
import com.elrador.composables.common.RfpSetupRequiredProvider
import com.elrador.composables.common.matchingDisabledColors
import com.pelvenex.clientApp.R

/**
 * Gap, converted through Dim, between the stacked texts and the button; the gap above the
 * permission notice is a third of it by integer division, so 6 / 3 = 2.
 */
private const val CONTENT_VERTICAL_SPACING = 6

/**
 * Adds no logic of its own, and its callbacks have no defaults, so every caller must supply both
 * click handlers.
 */
@Composable
fun SetUpRfpConfigurationScreen(
    state: RfpContract.State.RfpSetupRequired,
    onSetupZelleClick: () -> Unit,
    onZelleFaqClick: () -> Unit
) {
    SetUpRfpConfigurationScreenWithPreview(
        state = state,
        onSetupZelleClick = onSetupZelleClick,
        onZelleFaqClick = onZelleFaqClick
    )

}

/**
 * The empty default callbacks and the provider on state let a preview render this layout from
 * state alone.
 */
@Composable
private fun SetUpRfpConfigurationScreenWithPreview(
    @PreviewParameter(RfpSetupRequiredProvider::class)
    state: RfpContract.State.RfpSetupRequired,
    onSetupZelleClick: () -> Unit = {},
    onZelleFaqClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(Dim(12), Dim(10), Dim(12), Dim(6)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column holds the message texts and the setup button, so the FAQ link is laid
        // out after this whole block.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.setup_required),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(Dim(CONTENT_VERTICAL_SPACING)))
            Text(
                text = stringResource(R.string.link_you_zelle_account),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(Dim(CONTENT_VERTICAL_SPACING)))
            Text(
                text = stringResource(R.string.once_account_is_setup),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(Dim(CONTENT_VERTICAL_SPACING)))

            // The button is clickable only when the state grants permission; its colours come from
            // matchingDisabledColors with alpha 0.42f.
            Button(
                onClick = onSetupZelleClick,
                enabled = state.permittedToCreateRfp,
                colors = matchingDisabledColors(
                    alpha = 0.42f
                ),
            ) {
                Text(
                    text = stringResource(R.string.setup_zelle),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }

            // The spacer and the notice both test the same flag, so they always appear or
            // disappear together. When permission is granted, the button is the last item in the
            // inner column.
            if (!state.permittedToCreateRfp)
                Spacer(modifier = Modifier.size(Dim((CONTENT_VERTICAL_SPACING / 3))))
            if (!state.permittedToCreateRfp) {
                Text(
                    text = stringResource(R.string.you_do_not_have_permission_to_setup_zelle),
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.color_code_e72c2c)
                )
            }
        }

        // The FAQ link does not depend on permission, so it stays clickable even when setup is
        // disabled.
        TextButton(
            onClick = onZelleFaqClick,
            colors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(R.color.hyperlink)
            )
        ) {
            Text(text = stringResource(R.string.what_is_zelle))
        }
    }
}
