/*
 * Document entry with a name and three BooleanFlagDto flags: agreed, hidden and required.
 */
package com.elrador.http.dto

data class RequiredDocDto (
    val id:String,
    val agreed : BooleanFlagDto,
    val hidden : BooleanFlagDto,
    val name : String,
    val required: BooleanFlagDto
)
