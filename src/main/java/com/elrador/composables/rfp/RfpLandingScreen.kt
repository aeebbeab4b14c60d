/*
 * Builds the rfp landing screen: a table of recent rfps, the available credit, an actions area and
 * a Zelle FAQ link. Two public entry points lead to one private generic layout. RfpLandingScreen
 * passes an empty actions slot. The Overview overload chooses the actions from rfpConfig: full
 * buttons, an initial setup prompt, or a redo prompt with an almost-done dialog. Permission flags
 * on the state enable or disable the buttons and decide whether red explanation text appears.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.pelvenex.clientApp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.composables.account.SimpleRowItemComponent
import com.elrador.composables.common.Dim
import com.elrador.composables.common.matchingDisabledColors
import com.elrador.composables.modifiers.Border
import com.elrador.composables.modifiers.border
import com.elrador.data.dto.Rfp

val loadingIndicator: @Composable () -> Unit = { CircularProgressIndicator() }

val landingZelleFaqText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zelle_faq),
        textDecoration = TextDecoration.Underline
    )
}

val sendRfpButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.send_rfp))
}

@Composable
fun RfpLandingScreen(
    state: RfpContract.State.RfpsAtAGlance,
    onViewAllRfpsClick: () -> Unit,
    onZelleFaqClick: () -> Unit,
    onViewRfp: (Rfp) -> Unit,
) {
    // An empty actionsComponent leaves only spacing between the credit row and the FAQ link.
    ConfiguredRfpLandingScreen(
        state = state,
        onViewAllRfpsClick = onViewAllRfpsClick,
        onZelleFaqClick = onZelleFaqClick,
        onViewRfp = onViewRfp,
        actionsComponent = { }
    )
}

@Composable
fun ConfiguredRfpLandingScreen(
    state: RfpContract.State.Overview,
    onViewAllRfpsClick: () -> Unit,
    onNewRfpClick: () -> Unit,
    onUpdateRfpSettingsClick: () -> Unit,
    onSetupZelleClick: () -> Unit,
    onZelleFaqClick: () -> Unit,
    onViewRfp: (Rfp) -> Unit,
) {
    // Precondition: the Overview passed in must also be an RfpsAtAGlance, because the as cast
    // throws ClassCastException otherwise.
    val glanceState = state as RfpContract.State.RfpsAtAGlance
    // This call resolves to the private generic overload, since glanceState has the RfpsAtAGlance
    // type and the trailing lambda fills actionsComponent.
    ConfiguredRfpLandingScreen(
        state = glanceState,
        onViewAllRfpsClick = onViewAllRfpsClick,
        onZelleFaqClick = onZelleFaqClick,
        onViewRfp = onViewRfp,
    ) {
        // Order matters: configurationEnabled wins first. Only when it is false is the token
        // checked; a null or blank token means unconfigured, and a token present while
        // configuration is disabled means partially configured.
        when {
            state.rfpConfig.configurationEnabled -> {
                ConfiguredRfpActions(
                    state = state,
                    onNewRfpClick = onNewRfpClick,
                    onUpdateRfpSettingsClick = onUpdateRfpSettingsClick
                )
            }

            state.rfpConfig.token.isNullOrBlank() -> {
                UnconfiguredRfpActions(
                    state = state,
                    onSetupZelleClick = onSetupZelleClick
                )
            }

            else -> {
                PartiallyConfiguredActions(
                    state = state,
                    onSetupZelleClick = onSetupZelleClick
                )
            }
        }
    }
}

@Composable
private fun <T : RfpContract.State.RfpsAtAGlance> ConfiguredRfpLandingScreen(
    state: T,
    onViewAllRfpsClick: () -> Unit,
    onZelleFaqClick: () -> Unit,
    onViewRfp: (Rfp) -> Unit,
    actionsComponent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        RfpTableComponent(
            rfps = state.rfps,
            onViewAll = onViewAllRfpsClick,
            onViewRfp = onViewRfp
        )
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val customSpace = 3.dp
            val rowIconSize = Dim(4)
            SimpleRowItemComponent(
                modifier = Modifier
                    .border(
                        bottom = Border(strokeWidth = 1.dp, color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_dfe3e5)),
                        top = Border(strokeWidth = 1.dp, color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_dfe3e5))
                    )
                    .height(Dim(12))
                    .fillMaxWidth(),
                startImage = com.pelvenex.clientApp.R.drawable.credit_available_ico,
                text = com.pelvenex.clientApp.R.string.credit_avilable
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null availableCredit shows "$-.--"; otherwise the formatted amount follows
                    // the "$".
                    Text(
                        text = "\$" + (
                            state.availableCredit?.let { CommonUtility.getDoubleUSPriceFormat(it) }
                        ).default(
                            "-.--"
                        ),
                        modifier = Modifier.padding(end = customSpace),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // This trailing spacer of rowIconSize keeps the amount an icon's width away
                    // from the row's end.
                    Spacer(modifier = Modifier.size(rowIconSize))
                }
            }
            Spacer(modifier = Modifier.size(Dim(6)))
            // The actions chosen by the caller are composed between the credit row and the FAQ
            // link, inside a centred column.
            actionsComponent()
            Spacer(modifier = Modifier.size(Dim(5)))
            TextButton(
                onClick = onZelleFaqClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(com.pelvenex.clientApp.R.color.hyperlink)
                ),
            ) {
                Text(text = stringResource(com.pelvenex.clientApp.R.string.zelle_faqs))
            }
            Spacer(modifier = Modifier.size(Dim(4)))
        }
    }
}

@Composable
fun ConfiguredRfpActions(
    state: RfpContract.State.Overview,
    onNewRfpClick: () -> Unit,
    onUpdateRfpSettingsClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dim(12)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Creating an rfp requires isPermittedToCreateRfp; without it the button is drawn with
        // matchingDisabledColors at alpha 0.42.
        Button(
            onClick = onNewRfpClick,
            modifier = Modifier
                .padding(vertical = Dim(4))
                .fillMaxWidth(),
            enabled = state.isPermittedToCreateRfp,
            colors = matchingDisabledColors(alpha = 0.42f)
        ) {
            Text(text = stringResource(id = com.pelvenex.clientApp.R.string.create_new_rfp))
        }
        // Settings updates have their own permission flag and a grey background instead of the
        // default button colours.
        Button(
            onClick = onUpdateRfpSettingsClick,
            modifier = Modifier
                .padding(vertical = Dim(4))
                .fillMaxWidth(),
            enabled = state.isPermittedToUpdateRfpSettings,
            colors = matchingDisabledColors(
                backgroundColor = colorResource(id = com.pelvenex.clientApp.R.color.color_code_626465),
                contentColor = Color.White,
                alpha = 0.42f
            )
        ) {
            Text(text = stringResource(id = com.pelvenex.clientApp.R.string.update_my_rfp_settings))
        }
    }
}

@Composable
fun UnconfiguredRfpActions(
    state: RfpContract.State.Overview,
    onSetupZelleClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dim(12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Setup is gated by the same create permission; the red note further down explains when it
        // is missing.
        Button(
            onClick = onSetupZelleClick,
            enabled = state.isPermittedToCreateRfp,
            colors = matchingDisabledColors(alpha = 0.42f)
        ) {
            Text(text = stringResource(id = com.pelvenex.clientApp.R.string.set_up_zelle))
        }
        Spacer(modifier = Modifier.size(Dim(2)))
        Text(
            text = stringResource(id = com.pelvenex.clientApp.R.string.zelle_account_not_linked),
            color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_e72c2c),
            textAlign = TextAlign.Center
        )
        if (!state.isPermittedToCreateRfp) {
            Spacer(modifier = Modifier.size(Dim(6)))
            Text(
                text = stringResource(id = com.pelvenex.clientApp.R.string.you_do_not_have_permission_to_setup_zelle),
                color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_e72c2c),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun PartiallyConfiguredActions(
    state: RfpContract.State.Overview,
    onSetupZelleClick: () -> Unit,
) {
    // The dialog opens as soon as this prompt first composes and stays closed after dismissal.
    // Because remember is not saveable, the dialog reappears if the composition is recreated.
    val showingSetupDialog = remember { mutableStateOf(true) }
    // There is no enclosing layout here, so these elements stack in the caller's centred Column.
    Text(
        text = stringResource(id = com.pelvenex.clientApp.R.string.made_a_mistake_during_setup),
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.size(Dim(4)))
    Button(
        onClick = onSetupZelleClick,
        enabled = state.isPermittedToCreateRfp,
        colors = matchingDisabledColors(alpha = 0.42f)
    ) {
        Text(text = stringResource(id = com.pelvenex.clientApp.R.string.redo_setup))
    }
    if (!state.isPermittedToCreateRfp) {
        Spacer(modifier = Modifier.size(Dim(6)))
        Text(
            text = stringResource(id = com.pelvenex.clientApp.R.string.you_do_not_have_permission_to_redo_setup),
            color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_e72c2c),
            textAlign = TextAlign.Center
        )
    }
    if (showingSetupDialog.value) {
        SetupAlmostDoneDialog {
            showingSetupDialog.value = false
        }
    }
}

@Composable
fun SetupAlmostDoneDialog(
    onDismiss: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        // Read inside the Dialog's content and passed to the click handler for the message.
        val context = LocalContext.current
        val hyperlinkColor = colorResource(id = com.pelvenex.clientApp.R.color.hyperlink)
        // Phone number and e-mail are tagged so a tap on them can be routed to the matching app
        val messageString = remember {
            buildAnnotatedString {
                append("If you never received a Zelle® Payment Request in your banking app, please reach out to Acme Client Services: ")
                // Each annotation stores the same value that is shown as text, so the handler gets
                // exactly the phone number or e-mail the user sees.
                pushStringAnnotation(
                    tag = CONTACT_PHONE_NUMBER_TAG,
                    annotation = CONTACT_PHONE_NUMBER
                )
                withStyle(
                    style = SpanStyle(
                        color = hyperlinkColor
                    )
                ) {
                    append(CONTACT_PHONE_NUMBER)
                }
                pop()
                append(" or email ")
                pushStringAnnotation(
                    tag = CONTACT_EMAIL_TAG,
                    annotation = CONTACT_EMAIL
                )
                withStyle(
                    style = SpanStyle(
                        color = hyperlinkColor
                    )
                ) {
                    append(CONTACT_EMAIL)
                }
                pop()
            }
        }
        Card(
            shape = RoundedCornerShape(1.dp),
            elevation = Dim(2),
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = Dim(5),
                    vertical = Dim(8)
                ),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(id = com.pelvenex.clientApp.R.string.almost_done_with_setup),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                )
                Spacer(modifier = Modifier.size(Dim(4)))
                ClickableText(
                    modifier = Modifier.fillMaxWidth(),
                    text = messageString,
                    style = TextStyle(
                        color = colorResource(id = com.pelvenex.clientApp.R.color.color_code_313131),
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp
                    ),
                    onClick = AnnotatedTextClickHandler(messageString, context)
                )
                Spacer(modifier = Modifier.size(Dim(5)))
                // OK calls the same onDismiss as an outside tap, so either one closes the dialog.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(1.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = Dim(2),
                        pressedElevation = Dim(1)
                    )
                ) {
                    Text(text = stringResource(id = com.pelvenex.clientApp.R.string.ok))
                }
            }
        }
    }
}
