/*
 * Supplies one preview sample: an RfpSetupForm state built entirely from its default arguments.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.com.ui.viewmodels.rfp.RfpContract

class RfpSetUpFormProvider : PreviewParameterProvider<RfpContract.State.RfpSetupForm> {
  override val values =
    sequenceOf(
      RfpContract.State.RfpSetupForm()
    )
}
