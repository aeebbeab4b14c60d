package com.elrador.composables.rfp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.material.composethemeadapter.MdcTheme
import com.elrador.composables.common.TcsDialog
import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.util.UiState

// Renders the RFP flow for a loaded state; each callback is remembered per event handler.
internal val rfpScreenContent: @Composable (UiState.Success<RfpContract.State>, (RfpContract.Event) -> Unit) -> Unit =
    { state, eventHandler ->
        MdcTheme {
            // Each branch gives its screen callbacks wrapped in remember(eventHandler). That keeps
            // each lambda stable across recompositions, so screens are not handed a new lambda on
            // every pass. A new lambda is made only when eventHandler changes. Any state not
            // listed falls to the else branch and draws no screen, though the dialog below can
            // still show.
            when (state.data) {
                is RfpContract.State.Overview ->
                    ConfiguredRfpLandingScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.IssueRfpClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewHistoryClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.UpdateSettingsClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ViewAllRfpsClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.RfpClicked(it)) } }
                    )
                is RfpContract.State.RfpsAtAGlance ->
                    RfpLandingScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.SetUpRfpClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ZelleFaqClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.RfpClicked(it)) } }
                    )
                is RfpContract.State.RfpSetupRequired ->
                    SetUpRfpConfigurationScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.SetUpRfpClicked) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.HowToSetupZelleClicked) } }
                    )
                // This state and HowToSetupZelle are matched by equality rather than with is, so
                // they carry no data and no state.data is passed on.
                RfpContract.State.ConfirmExistingZelleAccount ->
                    ConfirmZelleAccountScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ConfirmZelleAccount) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.NoZelleAccount) } }
                    )
                is RfpContract.State.AgreeToTermsOfUse ->
                    RfpTermsOfUseScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.AcceptTermsOfUse) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.DeclineTermsOfUse) } }
                    )
                // Takes no callbacks. Leaving this screen or interacting with it raises no event
                // through eventHandler here.
                RfpContract.State.HowToSetupZelle ->
                    HowToSetupZelleScreen()
                is RfpContract.State.RfpSetupForm ->
                    RfpSetupFormScreen(
                        state.data,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.SetupFormChanged(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.SubmitSetupForm(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.CancelSetupForm) } }
                    )
                is RfpContract.State.History ->
                    RfpHistoryScreen(
                        state.data.rfps,
                        remember(eventHandler) { { eventHandler(RfpContract.Event.RfpClicked(it)) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.IssueRfpClicked) } }
                    )
                is RfpContract.State.IssueRfp ->
                    IssueRfpScreen(
                        state.data.setupForm,
                        remember(eventHandler) {
                            { name, contact, amount -> eventHandler(RfpContract.Event.SendRfp(name, contact, amount)) }
                        }
                    )
                is RfpContract.State.UpdateRfpSettings ->
                    UpdateRfpSettingsScreen(
                        remember(eventHandler) { { eventHandler(RfpContract.Event.ConfirmUpdateSettings) } },
                        remember(eventHandler) { { eventHandler(RfpContract.Event.CancelUpdateSettings) } }
                    )
                is RfpContract.State.ZelleFaq ->
                    ZelleFaqScreen()
                is RfpContract.State.RfpDetails ->
                    RfpDetailsScreen(state.data.rfp)
                is RfpContract.State.PaymentPending -> PaymentPendingScreen()
                is RfpContract.State.SetupAlmostDone -> SetupAlmostDoneScreen()
                else -> {}
            }
            // Drawn after the screen chosen by the when, so any dialog appears together with that
            // screen. A null dialog draws nothing extra, whatever the state.
            state.data.dialog?.let {
                // Remembered on eventHandler like the other callbacks, so TcsDialog receives the
                // same lambda across recompositions until the handler itself changes.
                TcsDialog(it, remember(eventHandler) { { eventHandler(RfpContract.Event.Dismiss) } })
            }
        }
    }
