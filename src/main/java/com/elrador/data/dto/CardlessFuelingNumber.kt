package com.elrador.data.dto

/**
 * Represents a fueling number, in full and abbreviated form, together with its card status.
 */
data class CardlessFuelingNumber(
    val fullNumber: String?,
    val abbreviatedNumber: String,
    val cardStatus: String
)
