/*
 * Account record with an id and a company that may be null.
 */
package com.elrador.http.dto

data class AccountDto(
        val id: String,
        val company: CompanyDto?
)
