/*
 * Three authorization state strings; comparisons against them must match case and spaces exactly.
 */
package com.elrador.http.dto

object AuthorizedTypeDto {
    const val EMAIL_SENT = "Email Sent"
    const val AUTHORIZED = "Authorized"
    const val NOT_AUTHORIZED = "Not Authorized"
}
