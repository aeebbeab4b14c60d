/*
 * Holds one company record, whose clientInfo may be absent, unlike id, location and name.
 */
package com.elrador.http.dto

data class CompanyDto(
    val id: String,
    val location: String,
    val name: String,
    val clientInfo: ClientInfoDto?,
)
