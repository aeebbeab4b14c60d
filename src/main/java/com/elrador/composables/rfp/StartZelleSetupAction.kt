/*
 * A no-argument callback that sends Event.StartZelleSetup to the stored handler each time it runs.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class StartZelleSetupAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.StartZelleSetup)
  }
}
