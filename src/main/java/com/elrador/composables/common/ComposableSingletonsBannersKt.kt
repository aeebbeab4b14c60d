/*
 * Holds one stored composable lambda that unwraps a successful UiState and draws its banner data
 * with TcsBanner, passing the event handler through unchanged.
 */
package com.elrador.composables.common

import androidx.compose.runtime.Composable
import com.elrador.com.ui.viewmodels.BannerContract
import com.elrador.util.UiState

internal object ComposableSingletonsBannersKt {
  /**
   * Renders the banner for the data of a successful state.
   */
  internal val `lambda-1`: @Composable (UiState.Success<BannerContract.State>,
      (BannerContract.Event) -> Unit) -> Unit =
    { state: UiState.Success<BannerContract.State>, eventHandler: (BannerContract.Event) -> Unit ->
      TcsBanner(state.data, eventHandler)
    }
}
