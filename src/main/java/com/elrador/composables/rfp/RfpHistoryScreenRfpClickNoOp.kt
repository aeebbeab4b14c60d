/*
 * Supplies an Rfp click handler that ignores the Rfp it receives.
 */
package com.elrador.composables.rfp

import com.elrador.data.dto.Rfp

private object RfpHistoryScreenRfpClickNoOp : Function1<Rfp, Unit> {
    override fun invoke(it: Rfp) = Unit
}
