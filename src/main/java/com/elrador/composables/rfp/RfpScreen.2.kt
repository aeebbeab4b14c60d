package com.elrador.composables.rfp

import androidx.compose.runtime.Composable
import com.elrador.com.ui.viewmodels.rfp.RfpViewModel
import com.elrador.util.BaseComposeScreen

@Composable
fun RfpScreen(viewModel: RfpViewModel) {
    // The shared base screen is given the view model; its content block is empty, so no screen
    // content is added.
    BaseComposeScreen(baseViewModel = viewModel) {
    }
}
