/*
 * Turns the event handler into a callback that packs amount, memo and nullable form data into a
 * SubmitRfp event.
 */
package com.elrador.composables.rfp

import com.elrador.com.ui.viewmodels.rfp.RfpContract

internal class RfpSubmitLambda(
    private val eventHandler: (RfpContract.Event) -> Unit
) : (Double, String, RfpSetupFormData?) -> Unit {
    override operator fun invoke(amount: Double, memo: String, data: RfpSetupFormData?) {
        eventHandler(RfpContract.Event.SubmitRfp(amount, memo, data))
    }
}
