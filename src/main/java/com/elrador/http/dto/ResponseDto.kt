/*
 * Wraps a payload as data; nested WithMeta adds meta but is not a subtype.
 */
package com.elrador.http.dto

data class ResponseDto<T>(val data: T) {
    data class WithMeta<T,M>(val data: T, val meta: M)
}
