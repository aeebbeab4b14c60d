/*
 * Immutable profile data: an id, its company and its roles.
 */
package com.elrador.http.dto

data class ProfileDto (
    val id: String,
    val company: CompanyDto,
    val roles: List<RoleDto>
)
