/*
 * User where only the id is required; login date and contact fields may be null.
 */
package com.elrador.http.dto

import java.util.Date

data class UserDto(
    val id: String,
    val lastLoginDate: Date?,
    val name: String?,
    val phone: String?,
    val username: String?
)
