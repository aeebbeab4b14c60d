/*
 * Role with an id and optional links listing related ids of one type.
 */
package com.elrador.http.dto

data class RoleDto(
    val id: String,
    val links: LinkDto?
) {

    data class LinkDto(
        val id: List<String>,
        val type: String
    )
}
