/*
 * Supplies two RfpSetupRequired preview samples, one built with true and one with false, so a
 * preview renders once for each value.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.com.ui.viewmodels.rfp.RfpContract

class RfpSetupRequiredProvider : PreviewParameterProvider<RfpContract.State.RfpSetupRequired> {
  override val values =
    sequenceOf(
      RfpContract.State.RfpSetupRequired(true),
      RfpContract.State.RfpSetupRequired(false),
    )
}
