package com.elrador.http.dto

import com.elrador.ext.isWholeNumberDouble
import kotlin.math.roundToLong

object VerifyTokenDto {

    data class Request(
        val token: String
    )

    /**
     * The payload type is covariant, so a Response of a subtype can be used where a Response of
     * its supertype is expected.
     */
    data class Response<out T>(val payload: T)

    data class AuthTokenPayloadDto(val info: AuthTokenInfoDto)

    data class AuthTokenInfoDto(
        val userId: String,
        val profileId: String
    ) {
        // Ids that arrive as whole-number doubles (e.g. "12.0") are turned into plain integers
        fun normalize(): AuthTokenInfoDto {
            // roundToLong rounds the whole-number double, so "12.0" becomes "12"; non-numeric ids
            // pass through unchanged.
            return copy(
                userId = if (userId.isWholeNumberDouble()) userId.toDouble().roundToLong().toString() else userId,
                profileId = if (profileId.isWholeNumberDouble()) profileId.toDouble().roundToLong().toString() else profileId
            )
        }
    }
}
