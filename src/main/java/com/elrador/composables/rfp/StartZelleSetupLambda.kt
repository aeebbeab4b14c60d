/*
 * Adapts the event handler into a no-argument callback that sends StartZelleSetup on each call.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract

internal class StartZelleSetupLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        eventHandler(RfpContract.Event.StartZelleSetup)
    }
}
