/*
 * Sort orders by amount or date, each ascending or descending.
 */
package com.elrador.composables.rfp

enum class SortBy {
    AMOUNT_ASC,
    AMOUNT_DESC,
    DATE_ASC,
    DATE_DESC,
}
