/*
 * Runs the RFP feature as a state machine: handleEvent maps each UI event either straight to a new
 * RfpState or to an API call whose result becomes a state, often with an error dialog. Each state
 * change through updateStateWithTransitions also emits that state's transitionEffects. The RFP
 * list and the RFP configuration are cached in two LiveData fields. initOverviewScreen fills them,
 * and buildOverviewScreen and buildHistoryScreen fall back to them when no values are passed.
 * initOverviewScreen fetches the client and the RFP list concurrently. handleClientResponse then
 * replaces the state only if it is still Loading or an at-a-glance screen.
 */
package com.elrador.com.ui.viewmodels.rfp

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.viewmodels.rfp.RfpContract.Effect as RfpEffect
import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event as RfpEvent
import com.elrador.com.ui.viewmodels.rfp.RfpContract.State as RfpState
import com.elrador.composables.common.DialogDto
import com.elrador.composables.common.apiErrorDialog
import com.elrador.composables.common.errorDialog
import com.elrador.composables.common.networkErrorDialog
import com.elrador.composables.rfp.RfpSetupFormData
import com.elrador.data.ClientApi
import com.elrador.data.DI
import com.elrador.data.RfpApi
import com.elrador.data.dto.ClientResponse
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpConfiguration
import com.elrador.ext.safeSubList
import com.elrador.util.ApiResult
import com.elrador.util.BaseViewModel
import com.elrador.util.UiState
import com.elrador.util.successData
import com.pelvenex.clientApp.R

import java.util.Date

import kotlinx.coroutines.async

class RfpViewModel(application: Application) : BaseViewModel<RfpState, RfpEvent, RfpEffect>(
    application = application
) {

    /**
     * Both APIs are built from the inherited restService on first use, not at construction.
     */
    private val rfpApi by lazy { DI.rfpApi(restService) }
    private val clientApi by lazy { DI.clientApi(restService) }
    /**
     * Holds the last fetched RFP list. It is null until loaded, and it is reset to null at the
     * start of every initOverviewScreen call, so buildHistoryScreen and buildOverviewScreen fall
     * back to an empty list meanwhile.
     */
    private val rfps = MutableLiveData<List<Rfp>>(null)
    /**
     * Set only from a successful client response. Whether it is null decides if
     * buildOverviewScreen yields Overview or the plain RfpsAtAGlance, and handleBackButton reads
     * it to route back from the setup form.
     */
    private val rfpConfiguration = MutableLiveData<RfpConfiguration?>(null)

    /**
     * Re-read on every access. It is null when balances or creditAvailable is missing, or when the
     * text does not parse as a number.
     */
    private val availableAccountCredit: Double?
        get() = ElraDorApplication.getAccountsInfoDTO().balances?.creditAvailable?.toDoubleOrNull()

    /**
     * Evaluated on each access, so every state built afterwards reflects the current permission.
     */
    internal val isPermittedToCreateRfp: Boolean
        get() = permissionService.canCreateRfps()
    private val isPermittedToUpdateRfpSettings: Boolean
        get() = permissionService.canUpdateRfpSettings()


    override fun handleEvent(event: RfpEvent) {
        when (event) {
            // Reloads only from SetupAlmostDone or PaymentPending, the states reached after a
            // successful configuration update or submit. Any other screen is left as it is on
            // resume.
            RfpEvent.LifeCycleOnResume -> currentState.successData?.let { success ->
                if (success == RfpState.SetupAlmostDone || success == RfpState.PaymentPending) {
                    initOverviewScreen()
                }
            }

            RfpEvent.ViewAllRfpsClick -> updateStateWithTransitions(buildHistoryScreen())
            RfpEvent.HomeButtonClick -> sendEffect(RfpEffect.GoToHomeScreen)
            RfpEvent.NewRfpClick -> updateStateWithTransitions(RfpState.IssueRfp())
            RfpEvent.UpdateRfpSettingsClick -> updateStateWithTransitions(RfpState.UpdateRfpSettings)
            // The current state is wrapped so that handleBackButton can return to it through
            // previousState.
            RfpEvent.ZelleFaqClick -> currentState.successData?.let {
                updateStateWithTransitions(
                    RfpState.ZelleFaq(it)
                )
            }

            is RfpEvent.ViewRfpDetailsFromHistory -> updateStateWithTransitions(
                RfpState.RfpDetails(event.rfp, isFromHistoryScreen = true)
            )

            is RfpEvent.ViewRfpDetailsFromOverview -> updateStateWithTransitions(
                RfpState.RfpDetails(event.rfp, isFromHistoryScreen = false)
            )

            is RfpEvent.SubmitRfp -> {
                // The loader is shown before either call. Each ApiResult branch in submitRfp and
                // updateRfpConfiguration sends HideLoader.
                sendEffect(RfpEffect.ShowLoader)
                // A null setup form means a plain RFP submit. A present one means first-time
                // setup, where the configuration call carries the initial amount and memo.
                if (event.setupForm == null) {
                    submitRfp(event.amount, event.memo)
                } else {
                    updateRfpConfiguration(event.amount, event.memo, event.setupForm)
                }
            }

            // From Overview the terms page remembers the overview as its previous state. From any
            // other success state the flow first asks whether a Zelle account exists. With no
            // success data nothing happens.
            RfpEvent.StartZelleSetup -> currentState.successData?.let {

                if (it is RfpState.Overview) {
                    updateStateWithTransitions(RfpState.AgreeToTermsOfUse(it))
                } else {
                    updateStateWithTransitions(RfpState.ConfirmExistingZelleAccount)
                }

            } ?: Unit

            is RfpEvent.ZelleAccountConfirmed -> {
                if (event.accountExists) {
                    currentState.successData?.let {
                        updateStateWithTransitions(RfpState.AgreeToTermsOfUse(it))
                    } ?: return
                } else {
                    updateStateWithTransitions(RfpState.HowToSetupZelle)
                }
            }

            RfpEvent.ContinueZelleTokenUpdate -> currentState.successData?.let {
                updateStateWithTransitions(RfpState.AgreeToTermsOfUse(it))
            } ?: return

            is RfpEvent.TermsOfUseAcknowledged -> {
                // Declining returns to the state saved when the terms page was opened. Declining
                // from any other state changes nothing.
                if (event.agreed) {
                    updateStateWithTransitions(RfpState.RfpSetupForm())
                } else if (currentState.successData is RfpState.AgreeToTermsOfUse) {
                    return updateStateWithTransitions(
                        (currentState.successData as RfpState.AgreeToTermsOfUse).previousState
                    )
                }
            }

            is RfpEvent.RfpSetupFormSubmitted -> with(validateForm(event.formData)) {
                // A valid form is stamped with the current date. updateRfpConfiguration requires a
                // non-null signatureDate and silently stops without it.
                if (isValid) {
                    updateStateWithTransitions(
                        RfpState.IssueRfp(
                            setupForm = copy(signatureDate = Date())
                        )
                    )
                } else {
                    // The validated copy keeps its per-field error ids, so the form redraws with
                    // the errors under a generic error dialog.
                    updateStateWithTransitions(
                        RfpState.RfpSetupForm(formData = this, dialog = errorDialog(null, null, null))
                    )
                }
            }

            is RfpEvent.RfpSetupFormUpdated -> validateForm(event.formData).let { validatedForm ->
                updateUiSuccessState { RfpState.RfpSetupForm(validatedForm) }
            }

            // Rebuilds the overview from the cached list and configuration, without a network
            // call.
            RfpEvent.CancelZelleTokenUpdate -> updateStateWithTransitions(buildOverviewScreen())
            RfpEvent.BackButtonClick -> handleBackButton()
            RfpEvent.DeviceBackButtonClick -> handleBackButton()

            // For IssueRfp and RfpSetupForm the same data is rebuilt without a dialog, which
            // closes it. In every other state, dismissing a dialog rebuilds the overview and then
            // leaves for the home screen.
            RfpEvent.DialogDismissed -> when (val state = currentState.successData) {
                is RfpState.IssueRfp -> updateStateWithTransitions(
                    RfpState.IssueRfp(state.setupForm)
                )

                is RfpState.RfpSetupForm -> updateStateWithTransitions(
                    RfpState.RfpSetupForm(state.formData)
                )

                else -> {
                    updateStateWithTransitions(buildOverviewScreen())
                    sendEffect(RfpEffect.GoToHomeScreen)
                }
            }
        }
    }

    /**
     * Runs only when the form carries all four values. If any is null the coroutine returns
     * without calling the API.
     */
    private fun updateRfpConfiguration(amount: Double, memo: String, formData: RfpSetupFormData) {
        safeLaunch {
            with(formData) {
                val signatureDate = signatureDate ?: return@safeLaunch
                val accountIdentifier = accountIdentifier ?: return@safeLaunch
                val accountHolderName = accountHolderName ?: return@safeLaunch
                val signature = authorizedSignature ?: return@safeLaunch
                val result = rfpApi.updateConfiguration(
                    zelleAgreementSignedDate = signatureDate,
                    zelleToken = accountIdentifier,
                    accountHolderName = accountHolderName,
                    authorizedSignature = signature,
                    initialRFPAmount = amount,
                    initialRFPNote = memo
                )
                // Success moves to SetupAlmostDone and refreshes the banner. Both failure kinds go
                // back to IssueRfp with the same form, so the entered setup data survives a retry.
                when (result) {
                    is ApiResult.Success -> {
                        sendEffect(RfpEffect.HideLoader, RfpEffect.RefreshBanner)
                        updateStateWithTransitions(RfpState.SetupAlmostDone)
                    }

                    is ApiResult.Error -> {
                        sendEffect(RfpEffect.HideLoader)
                        updateStateWithTransitions(
                            RfpState.IssueRfp(
                                setupForm = formData,
                                dialog = apiErrorDialog(result)
                            )
                        )
                    }

                    is ApiResult.NetworkError -> {
                        sendEffect(RfpEffect.HideLoader)
                        updateStateWithTransitions(
                            RfpState.IssueRfp(
                                setupForm = formData,
                                dialog = networkErrorDialog(result)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs the company number; without one the coroutine returns before the API call.
     */
    private fun submitRfp(amount: Double, memo: String) {
        safeLaunch {
            val companyNumber =
                ElraDorApplication.getCompanyNumber() ?: return@safeLaunch

            val result = rfpApi.submitRfp(companyNumber, amount, memo)
            // Failures rebuild IssueRfp with a null setup form, which keeps the plain-submit path
            // for the next attempt.
            when (result) {
                is ApiResult.Success -> {
                    sendEffect(RfpEffect.HideLoader, RfpEffect.RefreshBanner)
                    updateStateWithTransitions(RfpState.PaymentPending)
                }

                is ApiResult.Error -> {
                    sendEffect(RfpEffect.HideLoader)
                    updateStateWithTransitions(
                        RfpState.IssueRfp(
                            setupForm = null,
                            dialog = apiErrorDialog(result)
                        )
                    )
                }

                is ApiResult.NetworkError -> {
                    sendEffect(RfpEffect.HideLoader)
                    updateStateWithTransitions(
                        RfpState.IssueRfp(
                            setupForm = null,
                            dialog = networkErrorDialog(result)
                        )
                    )
                }
            }
        }
    }

    /**
     * True only on IssueRfp with a setup form, the step where the entered setup data exists only
     * in the current state.
     */
    fun isNavigationConfirmationNeeded() =
        currentState.successData is RfpState.IssueRfp && (currentState.successData as RfpState.IssueRfp).setupForm != null

    /**
     * Sets Loading and clears both caches. It then starts the client fetch in parallel with the
     * RFP fetch, and applies the client result only after a successful RFP fetch.
     */
    fun initOverviewScreen() {
        updateUiState { UiState.Loading }
        safeLaunch {
            rfpConfiguration.postValue(null)
            rfps.postValue(null)

            // A missing company number becomes an ApiResult.Error, which handleClientResponse
            // turns into an overview with an error dialog.
            val clientDeferred = async {
                val companyNumber = ElraDorApplication.getCompanyNumber()
                companyNumber?.let {
                    clientApi.getClient(it)
                } ?: ApiResult.Error(Exception("Could not get company number"))
            }

            when (val result = rfpApi.getLast30DaysOfRfps()) {
                is ApiResult.Success -> {
                    val rfps = result.data
                    this@RfpViewModel.rfps.postValue(rfps)
                    // Takes the sublist from index 0 to 5 for the overview. For example, 12 RFPs
                    // give entries 0 through 4.
                    val rfpsAtAGlance = rfps.safeSubList(0, 5)
                    // With an empty list the state stays Loading until the client result arrives.
                    // Only then can handleClientResponse pick RfpSetupRequired.
                    if (rfps.isNotEmpty()) {
                        updateStateWithTransitions(
                            buildOverviewScreen(rfpList = rfpsAtAGlance)
                        )
                    }

                    // The client result is awaited only here. On the two failure branches it is
                    // never read.
                    clientDeferred.await().also {
                        handleClientResponse(it, rfpsAtAGlance)
                    }
                }

                is ApiResult.Error -> {
                    updateStateWithTransitions(
                        buildOverviewScreen(rfpList = listOf(), dialog = apiErrorDialog(result))
                    )
                }

                is ApiResult.NetworkError -> {
                    updateStateWithTransitions(
                        buildOverviewScreen(rfpList = listOf(), dialog = networkErrorDialog(result))
                    )
                }
            }
        }
    }

    private fun handleClientResponse(
        result: ApiResult<ClientResponse>,
        rfpsAtAGlance: List<Rfp>
    ) {
        // Each branch touches the state only while it is Loading or shows an RfpsAtAGlance
        // (Overview included). Otherwise the user has already moved on and the state is returned
        // unchanged.
        when (result) {
            is ApiResult.Success -> {
                val config = result.data.rfpConfiguration
                rfpConfiguration.postValue(config)
                updateUiState { state ->
                    if (state is UiState.Loading && !config.configurationEnabled) {
                        RfpState.RfpSetupRequired(permittedToCreateRfp = isPermittedToCreateRfp).let {
                            // updateUiState does not emit effects itself, so the transition
                            // effects are sent inside the lambda.
                            sendEffect(*it.transitionEffects)
                            UiState.Success(it)
                        }
                    } else if (state is UiState.Loading || state is UiState.Success && state.data is RfpState.RfpsAtAGlance) {
                        buildOverviewScreen(
                            rfpList = rfpsAtAGlance,
                            rfpConfig = config
                        ).let {
                            sendEffect(*it.transitionEffects)
                            UiState.Success(it)
                        }
                    } else state
                }
            }

            is ApiResult.Error -> {
                updateUiState { state ->
                    if (state is UiState.Loading || state is UiState.Success && state.data is RfpState.RfpsAtAGlance) {
                        // No list or configuration is passed, so both come from the caches. The
                        // configuration was reset to null at load start, which makes this a plain
                        // RfpsAtAGlance carrying the dialog.
                        buildOverviewScreen(dialog = apiErrorDialog(result)).let {
                            sendEffect(*it.transitionEffects)
                            UiState.Success(it)
                        }
                    } else state
                }
            }

            is ApiResult.NetworkError -> {
                updateUiState { state ->
                    if (state is UiState.Loading || state is UiState.Success && state.data is RfpState.RfpsAtAGlance) {
                        buildOverviewScreen(dialog = networkErrorDialog(result)).let {
                            sendEffect(*it.transitionEffects)
                            UiState.Success(it)
                        }
                    } else state
                }
            }
        }
    }

    /**
     * Branches are checked in order and the first match wins.
     */
    private fun handleBackButton() {
        val success = currentState.successData
        when {
            success is RfpState.ZelleFaq -> {
                return updateStateWithTransitions(success.previousState)
            }

            success is RfpState.Overview -> return sendEffect(RfpEffect.GoToHomeScreen)
            success is RfpState.RfpDetails -> {
                if (success.isFromHistoryScreen) {
                    return updateStateWithTransitions(buildHistoryScreen())
                }
                return updateStateWithTransitions(buildOverviewScreen())
            }

            success is RfpState.ConfirmExistingZelleAccount ->
                return updateStateWithTransitions(RfpState.RfpSetupRequired(permittedToCreateRfp = isPermittedToCreateRfp))

            // Leaving a completed submit reloads everything rather than reusing stale caches.
            success is RfpState.SetupAlmostDone || success is RfpState.PaymentPending ->
                return initOverviewScreen()

            success is RfpState.AgreeToTermsOfUse -> {
                updateStateWithTransitions(success.previousState)
            }

            // from the setup form, go back to setup-required while the configuration is disabled and has no token
            success is RfpState.HowToSetupZelle ||
                    success is RfpState.RfpSetupForm && rfpConfiguration.value?.let {
                // HowToSetupZelle always matches. RfpSetupForm matches only when the cached
                // configuration is known, and a null configuration falls through to the else
                // branch, rebuilding the overview.
                !it.configurationEnabled && it.token?.isNotBlank() != true
            } == true -> {
                return updateStateWithTransitions(RfpState.RfpSetupRequired(permittedToCreateRfp = isPermittedToCreateRfp))
            }

            // A plain RFP goes back to the overview. An RFP that is part of setup goes back to the
            // setup-required screen.
            success is RfpState.IssueRfp ->
                if (success.setupForm == null) {
                    return updateStateWithTransitions(buildOverviewScreen())
                } else {
                    return updateStateWithTransitions(RfpState.RfpSetupRequired(permittedToCreateRfp = isPermittedToCreateRfp))
                }

            // Loading, or any state without success data, leaves the feature entirely.
            success == null -> return sendEffect(RfpEffect.GoToHomeScreen)
            else -> return updateStateWithTransitions(buildOverviewScreen())
        }
    }


    /**
     * The state is set before its transition effects are sent, so effect handlers see the new
     * state.
     */
    private fun updateStateWithTransitions(newState: RfpState) {
        updateUiSuccessState { newState }
        sendEffect(*newState.transitionEffects)
    }

    /**
     * Example: with no arguments, 8 cached RFPs and a cached configuration, this gives an Overview
     * with the first 5 RFPs. With no cached configuration it gives an RfpsAtAGlance instead.
     */
    private fun buildOverviewScreen(
        rfpList: List<Rfp>? = null,
        rfpConfig: RfpConfiguration? = null,
        dialog: DialogDto? = null
    ): RfpState.RfpsAtAGlance {
        // A passed list wins even when empty, as in the load-failure branches. Only a null list
        // falls back to the cache.
        val rfpsAtAGlance = rfpList ?: rfps.value?.safeSubList(0, 5).orEmpty()
        val config = rfpConfig ?: rfpConfiguration.value
        return if (config != null) {
            RfpState.Overview(
                rfps = rfpsAtAGlance,
                isPermittedToCreateRfp = isPermittedToCreateRfp,
                isPermittedToUpdateRfpSettings = isPermittedToUpdateRfpSettings,
                availableCredit = availableAccountCredit,
                rfpConfig = config,
                dialog = dialog
            )
        } else {
            RfpState.RfpsAtAGlance(
                rfps = rfpsAtAGlance,
                availableCredit = availableAccountCredit,
                dialog = dialog
            )
        }
    }

    /**
     * Uses the full cached list, not the five-item slice, and an empty list before loading.
     */
    private fun buildHistoryScreen() = RfpState.History(rfps = rfps.value.orEmpty())

    /**
     * A null field gets no error message but still makes the form invalid. This keeps untouched
     * fields free of errors while isValid stays false.
     */
    private fun validateForm(formData: RfpSetupFormData): RfpSetupFormData {
        val accountHolderName = formData.accountHolderName
        // Only the identifier is stored trimmed. Name and signature are trimmed just for the
        // length check and kept as typed, so " A " is rejected because its trimmed length is 1.
        val accountIdentifier = formData.accountIdentifier?.trim()
        val signature = formData.authorizedSignature

        val accountHolderNameError = accountHolderName?.run {
            if (trim().length < 2) R.string.two_character_minimum
            else null
        }

        val accountIdentifierError = accountIdentifier?.run {
            // The email or phone rule is chosen by the form's isEmailIdentifier flag, not by the
            // text itself.
            if (formData.isEmailIdentifier) {
                if (!CommonUtility.isValidEmail(this)) R.string.invalid_email
                else null
            } else if (length != 10) {
                R.string.invalid_phone_number
            } else null
        }

        val signatureError = signature?.run {
            if (trim().length < 2) R.string.two_character_minimum
            else null
        }

        // isValid requires all three values present and error-free. The error ids are stored
        // alongside for the form to display.
        return formData.copy(
            accountHolderName = accountHolderName,
            accountIdentifier = accountIdentifier,
            authorizedSignature = signature,
            isValid = accountHolderName != null &&
                    accountHolderNameError == null &&
                    accountIdentifier != null &&
                    accountIdentifierError == null &&
                    signature != null &&
                    signatureError == null,
            accountHolderNameError = accountHolderNameError,
            accountIdentifierError = accountIdentifierError,
            authorizedSignatureError = signatureError
        )
    }
}
