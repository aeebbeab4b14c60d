/*
 * Groups RfpStatus values into three user-facing categories, each with a label resource whose name
 * marks it as taking a count.
 */
package com.elrador.composables.rfp

import androidx.annotation.StringRes
import com.elrador.data.dto.RfpStatus
import com.pelvenex.clientApp.R

/**
 * Each RfpStatus listed here belongs to exactly one category.
 */
enum class RfpEndUserStatus(
        @StringRes internal val stringRes: Int,
        internal val statuses: List<RfpStatus>
) {
    OPEN(
            stringRes = R.string.rfp_open_with_count,
            statuses = listOf(RfpStatus.OPEN)
    ),
    /**
     * Both unpaid and paid closures fall under this one category and label.
     */
    CLOSED(
            stringRes = R.string.rfp_closed_non_specific_with_count,
            statuses = listOf(RfpStatus.CLOSED_UNPAID, RfpStatus.CLOSED_PAID)
    ),
    FAILED(
            stringRes = R.string.rfp_failed_with_count,
            statuses = listOf(RfpStatus.FAILED)
    )
}
