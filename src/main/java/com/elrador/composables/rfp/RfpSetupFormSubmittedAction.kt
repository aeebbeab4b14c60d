/*
 * Wraps each RfpSetupFormData it receives in Event.RfpSetupFormSubmitted and passes that event to
 * the stored handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class RfpSetupFormSubmittedAction(
  private val eventHandler: (Event) -> Unit
) : (RfpSetupFormData) -> Unit {
  public override fun invoke(it: RfpSetupFormData) {
    this.eventHandler(Event.RfpSetupFormSubmitted(it))
  }
}
