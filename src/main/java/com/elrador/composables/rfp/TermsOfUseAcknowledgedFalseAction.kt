/*
 * A no-argument callback that always reports Event.TermsOfUseAcknowledged(false) to the handler,
 * while its counterpart sends true.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class TermsOfUseAcknowledgedFalseAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.TermsOfUseAcknowledged(false))
  }
}
