package com.elrador.util

import com.elrador.http.dto.ErrorResponseDto

/**
 * A common representation of the result of an API call.
 */
sealed class ApiResult<out T> {
    /**
     * The exhaustive when must gain a branch whenever a new result type is added.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        is NetworkError -> "NetworkError[code=$code, body=$responseBody]"
    }

    /**
     * NetworkError counts as not finished, so callers treat an HTTP error response as not yet
     * final.
     */
    fun isFinished(): Boolean = this is Success || this is Error

    /**
     * Casts this result to a [Result].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> cast(): Result<T> = when (this) {
        is Success -> Result.success(data as T)
        is Error -> Result.failure(exception)
        is NetworkError -> Result.failure(IllegalStateException(toString()))
    }

    /**
     * The API call was successful.
     *
     * @param data Response payload returned from the server.
     */
    data class Success<T>(val data: T) : ApiResult<T>()

    /**
     * The API call failed.
     *
     * @param exception Exception that occurred.
     */
    data class Error(val exception: Throwable) : ApiResult<Nothing>()

    /**
     * The API call was unsuccessful.
     *
     * @param code HTTP response code.
     * @param responseBody Response body.
     */
    data class NetworkError(
        val code: Int, val responseBody: ErrorResponseDto.ErrorDto?
    ) : ApiResult<Nothing>()
}
