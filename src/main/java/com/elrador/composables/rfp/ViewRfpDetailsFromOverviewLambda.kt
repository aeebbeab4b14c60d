/*
 * Adapts the event handler into a one-argument callback that wraps the given Rfp in a
 * ViewRfpDetailsFromOverview event.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.data.dto.Rfp

internal class ViewRfpDetailsFromOverviewLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : (Rfp) -> Unit {
    override operator fun invoke(rfp: Rfp) {
        eventHandler(RfpContract.Event.ViewRfpDetailsFromOverview(rfp))
    }
}
