/*
 * Maps banner events onto a state that starts as a successful Hidden, and leaves Refresh and
 * Dismissed follow-up work to subclasses. Every state change here goes through updateDefaultState,
 * which edits only a Default state, so these updates never move the banner out of Hidden.
 */
package com.elrador.com.ui.viewmodels

import android.app.Application

import com.elrador.util.BaseViewModel
import com.elrador.util.UiState

abstract class BannerViewModel(application: Application) : BaseViewModel<BannerContract.State, BannerContract.Event, Nothing>(
    UiState.Success(BannerContract.State.Hidden), application
) {


    override fun handleEvent(event: BannerContract.Event) {
        when (event) {
            BannerContract.Event.Refresh -> onRefresh()
            BannerContract.Event.Clicked -> { }
            BannerContract.Event.Dismissed -> {
                updateDefaultState {
                    BannerContract.State.Hidden
                }
                onDismissed()
            }
            BannerContract.Event.ScreenClick -> {
                // ScreenClick sets animatedReset, and either reply event clears it, so the next
                // ScreenClick changes it from false to true again.
                updateDefaultState { it.copy(animatedReset = true) }
            }
            is BannerContract.Event.AnimatedResetIgnored -> {
                updateDefaultState { it.copy(animatedReset = false) }
            }
            is BannerContract.Event.AnimatedResetLaunched -> {
                updateDefaultState { it.copy(animatedReset = false) }
            }
        }
    }

    abstract fun onRefresh()

    abstract fun onDismissed()

    /**
     * Hidden passes through unchanged, and Default goes to update, which may return any State;
     * Dismissed uses this to hide the banner.
     */
    private fun updateDefaultState(update: (BannerContract.State.Default) -> BannerContract.State) {
        updateUiSuccessState {state ->
            if (state is BannerContract.State.Hidden) state
            else if (state is BannerContract.State.Default) update(state)
            else BannerContract.State.Hidden
        }
    }
}
