/*
 * Supplies a do-nothing callback wherever a no-argument action is required.
 */
package com.elrador.composables.rfp

private object RfpHistoryScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
