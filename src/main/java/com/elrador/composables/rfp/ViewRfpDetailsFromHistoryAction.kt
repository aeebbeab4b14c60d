/*
 * Takes the Rfp a caller passes in, wraps it in Event.ViewRfpDetailsFromHistory and hands that
 * event to the stored handler.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event
import com.elrador.data.dto.Rfp

internal class ViewRfpDetailsFromHistoryAction(
  private val eventHandler: (Event) -> Unit
) : (Rfp) -> Unit {
  public override fun invoke(it: Rfp) {
    this.eventHandler(Event.ViewRfpDetailsFromHistory(it))
  }
}
