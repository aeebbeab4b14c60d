/*
 * Defines the RFP screen's contract as three sealed hierarchies: the screen states, the user and
 * lifecycle events, and the one-off UI effects. Each State passes a fixed array of Effects to its
 * base class, usually a banner toggle followed by the header that matches the state. Some states
 * also carry data such as RFP lists, form data or an optional dialog. AgreeToTermsOfUse and
 * ZelleFaq hold another State inside them.
 */
package com.elrador.com.ui.viewmodels.rfp

import com.elrador.composables.common.DialogDto
import com.elrador.composables.rfp.RfpSetupFormData
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpConfiguration
import com.elrador.util.UiEffect
import com.elrador.util.UiEvent

sealed interface RfpContract {
    /**
     * transitionEffects is fixed by each subclass rather than by callers. The dialog defaults to
     * null, and only RfpSetupForm, IssueRfp and the RfpsAtAGlance branch pass one through.
     */
    sealed class State(val transitionEffects: Array<Effect>, val dialog: DialogDto? = null) {
        /**
         * Overview extends RfpsAtAGlance, so it inherits ShowBanner and ShowOverviewHeader and
         * forwards rfps, availableCredit and dialog to it. It adds the two permission flags and
         * rfpConfig.
         */
        class Overview(
            rfps: List<Rfp>,
            val isPermittedToCreateRfp: Boolean,
            val isPermittedToUpdateRfpSettings: Boolean,
            availableCredit: Double?,
            val rfpConfig: RfpConfiguration,
            dialog: DialogDto? = null,
        ) : RfpsAtAGlance(rfps, availableCredit, dialog)

        /**
         * Each object state shares one Effect array, created once, across all its uses.
         */
        object PaymentPending : State(arrayOf(Effect.HideBanner, Effect.ShowPaymentPendingHeader))

        object SetupAlmostDone : State(arrayOf(Effect.HideBanner, Effect.ShowSetupPendingHeader))

        object UpdateRfpSettings : State(
            arrayOf(Effect.HideBanner, Effect.ShowUpdateRfpSettingsHeader)
        )

        object ConfirmExistingZelleAccount : State(
            arrayOf(Effect.HideBanner, Effect.ShowStartRfpSetupHeader)
        )

        /**
         * This is a data class, so equality compares previousState. The inherited
         * transitionEffects and dialog are not part of that equality.
         */
        data class AgreeToTermsOfUse(
            val previousState: State,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowRfpTermsOfUseHeader))

        object HowToSetupZelle : State(arrayOf(Effect.HideBanner, Effect.ShowHowToSetupZelleHeader))

        class RfpSetupForm(
            val formData: RfpSetupFormData? = null,
            dialog: DialogDto? = null,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowRfpSetupFormHeader), dialog)

        /**
         * This is a plain class, so two instances with the same flag are not equal.
         */
        class RfpSetupRequired(
            val permittedToCreateRfp: Boolean,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowSetupRequiredHeader))

        class IssueRfp(
            val setupForm: RfpSetupFormData? = null,
            dialog: DialogDto? = null,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowIssueRfpHeader), dialog)

        data class RfpDetails(
            val rfp: Rfp,
            val isFromHistoryScreen: Boolean,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowRfpDetailsHeader))

        data class History(
            val rfps: List<Rfp>,
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowHistoryHeader))

        /**
         * This is an open class that extends the sealed State. It and its subclass Overview are
         * the only states whose effects start with ShowBanner rather than HideBanner.
         */
        open class RfpsAtAGlance(
            val rfps: List<Rfp>,
            val availableCredit: Double?,
            dialog: DialogDto? = null,
        ) : State(
            arrayOf(Effect.ShowBanner, Effect.ShowOverviewHeader),
            dialog
        )

        /**
         * Like AgreeToTermsOfUse, this stores an enclosing State, but as a plain class it compares
         * by identity.
         */
        class ZelleFaq(
            val previousState: State
        ) : State(arrayOf(Effect.HideBanner, Effect.ShowZelleFaqHeader))
    }

    /**
     * Each event implements UiEvent. Object events carry no data, while data classes compare by
     * their fields.
     */
    sealed class Event : UiEvent {
        object LifeCycleOnResume : Event()

        object DeviceBackButtonClick : Event()

        object BackButtonClick : Event()

        object HomeButtonClick : Event()

        object DialogDismissed : Event()

        object ViewAllRfpsClick : Event()

        object NewRfpClick : Event()

        object UpdateRfpSettingsClick : Event()

        object StartZelleSetup : Event()

        object ZelleFaqClick : Event()

        data class ZelleAccountConfirmed(
            val accountExists: Boolean,
        ) : Event()

        /**
         * agreed records whether the terms were accepted, not just acknowledged.
         */
        data class TermsOfUseAcknowledged(
            val agreed: Boolean,
        ) : Event()

        /**
         * amount is a Double with no range check here, and setupForm may be null.
         */
        data class SubmitRfp(val amount: Double, val memo: String, val setupForm: RfpSetupFormData?) : Event()

        data class RfpSetupFormUpdated(
            val formData: RfpSetupFormData,
        ) : Event()

        data class RfpSetupFormSubmitted(val formData: RfpSetupFormData): Event()

        object CancelZelleTokenUpdate : Event()
        object ContinueZelleTokenUpdate : Event()

        /**
         * The two details events carry the same Rfp. They differ only by type, which matches the
         * isFromHistoryScreen flag in RfpDetails.
         */
        data class ViewRfpDetailsFromHistory(
            val rfp: Rfp,
        ) : Event()

        data class ViewRfpDetailsFromOverview(
            val rfp: Rfp,
        ) : Event()
    }

    /**
     * Each effect implements UiEffect. They cover banner, loader, header and home-navigation
     * signals, and all of them are stateless objects.
     */
    sealed class Effect : UiEffect {
        object HideBanner : Effect()
        object ShowBanner : Effect()
        object RefreshBanner : Effect()
        object ShowLoader : Effect()
        object HideLoader : Effect()
        object ShowOverviewHeader : Effect()
        object ShowStartRfpSetupHeader : Effect()
        object ShowHowToSetupZelleHeader : Effect()
        object ShowRfpTermsOfUseHeader : Effect()
        object ShowRfpSetupFormHeader : Effect()
        object ShowUpdateRfpSettingsHeader : Effect()
        object ShowSetupRequiredHeader : Effect()
        object ShowIssueRfpHeader : Effect()
        object ShowRfpDetailsHeader : Effect()
        object ShowHistoryHeader : Effect()
        object GoToHomeScreen : Effect()

        object ShowSetupPendingHeader: Effect()

        object ShowPaymentPendingHeader: Effect()

        object ShowZelleFaqHeader: Effect()
    }
}
