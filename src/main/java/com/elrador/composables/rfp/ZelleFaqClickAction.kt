/*
 * A no-argument callback that sends Event.ZelleFaqClick to the stored handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class ZelleFaqClickAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.ZelleFaqClick)
  }
}
