/*
 * Like ViewRfpDetailsFromOverviewLambda, wraps the given Rfp in the same
 * ViewRfpDetailsFromOverview event and passes it on.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.data.dto.Rfp

internal class ViewRfpDetailsFromOverviewSecondLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : (Rfp) -> Unit {
    override operator fun invoke(rfp: Rfp) {
        eventHandler(RfpContract.Event.ViewRfpDetailsFromOverview(rfp))
    }
}
