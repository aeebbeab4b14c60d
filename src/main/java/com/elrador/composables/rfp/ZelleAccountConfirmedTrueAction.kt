/*
 * Each call sends Event.ZelleAccountConfirmed(true) to the stored handler, the counterpart of the
 * False variant.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event

internal class ZelleAccountConfirmedTrueAction(
  private val eventHandler: (Event) -> Unit
) : () -> Unit {
  public override fun invoke() {
    this.eventHandler(Event.ZelleAccountConfirmed(true))
  }
}
