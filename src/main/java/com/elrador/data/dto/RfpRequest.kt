/*
 * Carries the company number, requested amount and memo of one request.
 */
package com.elrador.data.dto

data class RfpRequest(
    val companyNumber: String,
    val requestedAmount: Double,
    val memo: String
)
