/*
 * Forwards each RfpSetupFormData value to the handler, wrapped as Event.RfpSetupFormUpdated, one
 * event per invocation.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class RfpSetupFormUpdatedAction(
  private val eventHandler: (Event) -> Unit
) : (RfpSetupFormData) -> Unit {
  public override fun invoke(it: RfpSetupFormData) {
    this.eventHandler(Event.RfpSetupFormUpdated(it))
  }
}
