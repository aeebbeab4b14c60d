/*
 * Lists every RfpEndUserStatus value, in declaration order, as the tabs.
 */
package com.elrador.composables.rfp

private object RfpHistoryScreenTabs : () -> List<RfpEndUserStatus> {
    override fun invoke(): List<RfpEndUserStatus> = RfpEndUserStatus.values().asList()
}
