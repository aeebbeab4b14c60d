package com.elrador.composables.rfp

import kotlin.collections.Grouping

/** Groups end-user statuses by themselves so they can be counted per tab. */
private class RfpHistoryScreenTabCountsGrouping(
    private val source: Iterable<RfpEndUserStatus>,
) : Grouping<RfpEndUserStatus, RfpEndUserStatus> {
    /**
     * Keys are the statuses themselves, so eachCount yields one count per distinct status, e.g.
     * [A, A, B] gives A=2, B=1.
     */
    override fun sourceIterator(): Iterator<RfpEndUserStatus> = source.iterator()

    override fun keyOf(element: RfpEndUserStatus): RfpEndUserStatus = element
}
