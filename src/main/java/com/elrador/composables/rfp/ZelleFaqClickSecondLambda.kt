/*
 * Sends the same ZelleFaqClick event as ZelleFaqClickLambda through the handler on each call.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract

internal class ZelleFaqClickSecondLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        eventHandler(RfpContract.Event.ZelleFaqClick)
    }
}
