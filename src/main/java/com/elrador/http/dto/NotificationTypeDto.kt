/*
 * Keeps notification type identifiers as compile-time string constants, so every caller uses the
 * same spelling of each dotted key.
 */
package com.elrador.http.dto

object NotificationTypeDto {
    const val CHECK_ISSUED = "check.issued"
    const val PAYMENT_POSTED = "payment.posted"
    const val TCS_ANNOUNCEMENT = "tcs.announcement"
    const val TRANSACTIONS_REJECTED = "transaction.rejected"
    const val ACCOUNT_LOW_BALANCE = "account.low.balance"
    const val TRUCKSTOP_PRICING = "truckstop.pricing"
}
