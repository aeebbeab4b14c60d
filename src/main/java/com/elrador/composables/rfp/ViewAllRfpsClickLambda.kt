/*
 * Adapts the event handler into a no-argument callback that sends ViewAllRfpsClick on each call.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract

internal class ViewAllRfpsClickLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        eventHandler(RfpContract.Event.ViewAllRfpsClick)
    }
}
