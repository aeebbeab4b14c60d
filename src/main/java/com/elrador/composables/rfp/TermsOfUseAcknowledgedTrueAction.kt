/*
 * Mirror of the false variant: each call sends Event.TermsOfUseAcknowledged(true) to the stored
 * event handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class TermsOfUseAcknowledgedTrueAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.TermsOfUseAcknowledged(true))
  }
}
