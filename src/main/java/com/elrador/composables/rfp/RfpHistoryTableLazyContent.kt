/*
 * Fills the history table's lazy list with a header item, one row per Rfp, a row showing the item
 * count, and a footer. Row clicks are passed to onViewRfp, and sort changes from the header go
 * through sortBy. The footer adds a filler spacer so the disclaimers are pushed toward the bottom
 * when there are only a few rows.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elrador.composables.common.Dim
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpStatus

private class RfpHistoryTableLazyContent(
    private val rfps: List<Rfp>,
    private val currentSort: SortBy,
    private val sortBy: (SortBy) -> Unit,
    private val onZelleFaqClick: () -> Unit,
    private val bottomSpacerHeight: Dp,
    private val onViewRfp: (Rfp) -> Unit,
    private val smallestMaxHeight: MutableState<Float>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyColumn: LazyListScope,
    ) {
        with(lazyColumn) {
            // The header is its own item, so the items block below numbers its indices from 0,
            // starting at the first row.
            item {
                HistoryTableColumnHeaders(
                    currentSort = currentSort,
                    sortBy = sortBy,
                )
            }

            // Rows, then the item count row, then the footer section.
            items(rfps.size + 2) { index ->
                when {
                    // When the list is empty, no rows are drawn: index 0 becomes the count row and
                    // index 1 the footer.
                    index in rfps.indices -> {
                        val rfp = rfps[index]

                        // Each row captures its own rfp, so a click reports that exact item.
                        RfpRow(
                            rfp = rfp,
                            onClick = { onViewRfp(rfp) },
                        )
                    }

                    index == rfps.size -> {
                        ItemCountRow(
                            resultCount = rfps.size,
                            showExpiredOrDeniedIndicator =
                                rfps.any {
                                    // The indicator is shown when at least one Rfp is
                                    // CLOSED_UNPAID.
                                    it.rfpStatus ==
                                        RfpStatus.CLOSED_UNPAID
                                },
                        )
                    }

                    index == rfps.size + 1 -> {
                        // index + 1 equals rfps.size + 2, counting the header, each row and the
                        // count row at Dim(9) each; with 3 rfps the footer index is 4, giving
                        // Dim(9) * 5.
                        val heightUntilFooter = Dim(9) * (index + 1)

                        // The leftover height is the smallest recorded max height minus the items
                        // above and the bottom section.
                        val bottomHeightDp = smallestMaxHeight.value.dp - (heightUntilFooter + BOTTOM_SECTION_TOTAL_HEIGHT)

                        // When the content already fills or exceeds that height, no filler spacer
                        // is added.
                        if (bottomHeightDp > ZERO_DP) {
                            Spacer(modifier = Modifier.height(bottomHeightDp))
                        }

                        DisclaimersAndFaq(onZelleFaqClick = onZelleFaqClick)
                        Spacer(modifier = Modifier.height(bottomSpacerHeight))
                    }
                }
            }
        }
    }
}
