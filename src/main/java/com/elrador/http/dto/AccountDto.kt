package com.elrador.http.dto

import com.elrador.com.model.CompanyDTO

/**
 * Company is nullable, so callers must handle accounts without one.
 */
data class AccountDto(
        val id: String,
        val company: CompanyDTO?
)
