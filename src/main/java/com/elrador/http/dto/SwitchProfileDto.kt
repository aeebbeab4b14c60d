/*
 * Profile switch sends a profile id and gets back a token, profile and user.
 */
package com.elrador.http.dto

object SwitchProfileDto {

    data class Request(
        val profileId: String
    )

    data class Response(
        val authToken: String,
        val profile: ProfileDto,
        val user: UserDto
    )
}
