/*
 * Carries one cash amount as a BigDecimal, which keeps exact decimal values.
 */
package com.elrador.http.dto

import java.math.BigDecimal

data class OneTimeCashDto(
    val onetimeCash: BigDecimal
)
