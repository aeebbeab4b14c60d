/*
 * Groups the authenticate call's body and its reply; the body's appVersion and version default to
 * fixed strings, and profileId defaults to null.
 */
package com.elrador.http.dto

object AuthenticateDto {
    data class Request(val username: String,
                       val password: String,
                       val profileId: String? = null,
                       val appVersion: String = "AND-2.2.0",
                       val version: String = "1.0")

    data class Response(val authToken: String,
                        val profile: ProfileDto,
                        val user: UserDto)
}
