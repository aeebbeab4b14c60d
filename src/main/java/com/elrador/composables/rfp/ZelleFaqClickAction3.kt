/*
 * Identical in behaviour to the other two ZelleFaqClick actions: each call sends
 * Event.ZelleFaqClick to the handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class ZelleFaqClickAction3(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.ZelleFaqClick)
  }
}
