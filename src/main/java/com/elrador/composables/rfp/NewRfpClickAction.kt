/*
 * Turns a no-argument callback into a call that sends Event.NewRfpClick to the handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class NewRfpClickAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.NewRfpClick)
  }
}
