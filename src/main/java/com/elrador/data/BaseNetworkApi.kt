/*
 * Shared base for network APIs that pulls the first error out of a failed Retrofit response body.
 */
package com.elrador.data

import com.elrador.com.ElraDorApplication
import com.elrador.http.dto.ErrorResponseDto
import com.google.gson.JsonParseException
import retrofit2.Response

abstract class BaseNetworkApi {

    fun parseErrorBody(response: Response<*>): ErrorResponseDto.ErrorDto? {
        return response.errorBody()?.string()?.let {
            try {
                ElraDorApplication.gson.fromJson(it, ErrorResponseDto::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }?.errors?.firstOrNull()
    }
}
