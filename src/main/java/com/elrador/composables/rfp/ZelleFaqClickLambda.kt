/*
 * Adapts the event handler into a no-argument callback that sends ZelleFaqClick on each call.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract

internal class ZelleFaqClickLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        eventHandler(RfpContract.Event.ZelleFaqClick)
    }
}
