/*
 * Renders one of three caller-supplied composables depending on which UiState the view model
 * currently exposes. Each one gets the view model's eventHandler so the UI can send events back.
 * The state is collected through lifecycleAwareState, starting from viewModel.initialState.
 */
package com.elrador.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.elrador.composables.lifecycleAwareState

@Composable
fun <STATE, EVENT : UiEvent, EFFECT : UiEffect, VM : BaseViewModel<STATE, EVENT, EFFECT>> BaseComposeScreen(
    viewModel: VM,
    renderOnLoading: @Composable (onEvent: ((EVENT) -> Unit)) -> Unit = {},
    renderOnFailure: @Composable (onEvent: ((EVENT) -> Unit)) -> Unit = {},
    renderOnSuccess: @Composable (UiState.Success<STATE>, onEvent: ((EVENT) -> Unit)) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState by lifecycleAwareState(
        lifecycleOwner = lifecycleOwner,
        stateFlow = viewModel.uiState,
        initialValue = viewModel.initialState
    )
    uiState.let {
        // Any state other than Success or Failure, including Loading, falls back to
        // renderOnLoading, whose default draws nothing.
        when (it) {
            is UiState.Success -> renderOnSuccess(it, viewModel.eventHandler)
            is UiState.Failure -> renderOnFailure(viewModel.eventHandler)
            is UiState.Loading -> renderOnLoading(viewModel.eventHandler)
            else -> renderOnLoading(viewModel.eventHandler)
        }
    }
}
