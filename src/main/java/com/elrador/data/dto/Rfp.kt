package com.elrador.data.dto

import java.util.Date

/**
 * Represents a request for Payment (RFP) object.
 */
data class Rfp(
    val id: Long,
    val date: Date,
    val requestedAmount: String,
    val paidAmount: String?,
    val status: String?,
    val memo: String?,
    val category: String?,
    val issuedBy: String
) {
    // Returns an enum representing the RFP status based on the 'category' field.
    val rfpStatus: RfpStatus?
        get() = RfpStatus.valueOfCaseInsensitive(category)
}
