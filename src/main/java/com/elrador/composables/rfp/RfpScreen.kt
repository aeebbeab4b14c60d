/*
 * Turns the loaded RFP state into the screen that matches it, and turns each user action on that
 * screen into an RfpContract event. RfpScreen passes the view model to BaseComposeScreen, which
 * calls rfpScreenContent with a Success state and an event handler. Inside the theme, a when on
 * state.data picks one screen. After that, any dialog carried by the state is drawn as well. The
 * only shared input is the event handler: every callback sends one event through it, so the view
 * model decides the next state, and this code just redraws from it.
 */
package com.elrador.composables.rfp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.material.composethemeadapter.MdcTheme
import com.elrador.composables.common.TcsDialog
import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.util.UiState
import com.elrador.com.ui.viewmodels.rfp.RfpViewModel
import com.elrador.util.BaseComposeScreen

// Renders the RFP flow for a loaded state; each callback is remembered per event handler.
internal val rfpScreenContent: @Composable (UiState.Success<RfpContract.State>, (RfpContract.Event) -> Unit) -> Unit =
    { state, eventHandler ->
        MdcTheme {
            // Branches written with is match state classes, while the bare names match single
            // objects by equality. Any state not listed falls to else, which draws no screen, but
            // the dialog below can still appear for it. Each remember belongs to its own branch,
            // so leaving a branch drops its cached callbacks.
            when (state.data) {
                is RfpContract.State.Overview ->
                    ConfiguredRfpLandingScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewAllRfpsClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.NewRfpClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.UpdateRfpSettingsClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.StartZelleSetup) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewRfpDetailsFromOverview(it)) } }
                    )
                is RfpContract.State.RfpsAtAGlance ->
                    RfpLandingScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewAllRfpsClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClick) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewRfpDetailsFromOverview(it)) } }
                    )
                is RfpContract.State.RfpSetupRequired ->
                    SetUpRfpConfigurationScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.StartZelleSetup) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClick) } }
                    )
                // Both buttons send the same event and differ only in the Boolean flag. For
                // example, declining sends ZelleAccountConfirmed(false). The view model then tells
                // the two answers apart from that flag alone.
                RfpContract.State.ConfirmExistingZelleAccount ->
                    ConfirmZelleAccountScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleAccountConfirmed(true)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleAccountConfirmed(false)) } }
                    )
                is RfpContract.State.AgreeToTermsOfUse ->
                    RfpTermsOfUseScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.TermsOfUseAcknowledged(true)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.TermsOfUseAcknowledged(false)) } }
                    )
                // This screen and ZelleFaqScreen take no callbacks, so nothing shown here sends an
                // event from them.
                RfpContract.State.HowToSetupZelle ->
                    HowToSetupZelleScreen()
                is RfpContract.State.RfpSetupForm ->
                    RfpSetupFormScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.RfpSetupFormUpdated(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.RfpSetupFormSubmitted(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClick) } }
                    )
                is RfpContract.State.History ->
                    RfpHistoryScreen(
                        state.data.rfps,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewRfpDetailsFromHistory(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClick) } }
                    )
                is RfpContract.State.IssueRfp ->
                    IssueRfpScreen(
                        state.data.setupForm,
                        remember(eventHandler) {
                            { amount, memo, setupForm -> eventHandler(RfpContract.Event.SubmitRfp(amount, memo, setupForm)) }
                        }
                    )
                is RfpContract.State.UpdateRfpSettings ->
                    UpdateRfpSettingsScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ContinueZelleTokenUpdate) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.CancelZelleTokenUpdate) } }
                    )
                is RfpContract.State.ZelleFaq ->
                    ZelleFaqScreen()
                is RfpContract.State.RfpDetails ->
                    RfpDetailsScreen(state.data.rfp)
                is RfpContract.State.PaymentPending -> PaymentPendingScreen()
                is RfpContract.State.SetupAlmostDone -> SetupAlmostDoneScreen()
                else -> {}
            }
            // dialog is read from the base state type, so any branch, including else, can show
            // one. It is composed after the screen, and a null dialog adds nothing.
            state.data.dialog?.let {
                // The dismiss callback is keyed only on eventHandler, not on the dialog, so a new
                // dialog reuses the same lambda. Dismissal only sends DialogDismissed; clearing
                // the dialog waits for the next state from the view model.
                TcsDialog(it, remember(eventHandler) { { eventHandler(RfpContract.Event.DialogDismissed) } })
            }
        }
    }

/**
 * Entry point for the RFP flow. It takes only the view model, and its lambda forwards the state
 * and handler unchanged, so screen selection lives entirely in rfpScreenContent.
 */
@Composable
fun RfpScreen(viewModel: RfpViewModel) {
    // The shared base screen is given the view model; on success it draws rfpScreenContent for
    // the loaded state.
    BaseComposeScreen(viewModel = viewModel) { state, eventHandler ->
        rfpScreenContent(state, eventHandler)
    }
}
