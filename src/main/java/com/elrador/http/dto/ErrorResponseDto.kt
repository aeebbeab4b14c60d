/*
 * Models an error body as a list of entries; Gson fills each entry's title from the JSON key
 * header.
 */
package com.elrador.http.dto

import com.google.gson.annotations.SerializedName

data class ErrorResponseDto(
    val errors: List<ErrorDto>
) {
    data class ErrorDto(
        val code: String,

        @SerializedName("header")
        val title: String,

        val message: String
    )
}
