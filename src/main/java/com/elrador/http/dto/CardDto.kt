/*
 * Holds one card record for HTTP transfer; only id, type and cardStatus must be non-null.
 */
package com.elrador.http.dto

data class CardDto(
    val id: String,
    val last4CardNumbers: String?,
    val mileage: String?,
    val fullCardNumber: String?,
    val unitNumber: String?,
    val account: AccountDto?,
    val type: String,
    val employeeNumber: String?,
    val cardStatus: String,
    val trailerNumber: String?,
    val driverName: String?,
)
