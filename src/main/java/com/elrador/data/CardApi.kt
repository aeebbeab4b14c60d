/*
 * Declares a reactive source of the cardless fueling numbers for an account, wrapped in a response
 * object.
 */
package com.elrador.data

import com.elrador.data.dto.CardlessFuelingNumber
import com.elrador.http.dto.ResponseDto
import io.reactivex.Observable

interface CardApi {

    fun getCardlessFuelingNumbers(accountId: String): Observable<ResponseDto<List<CardlessFuelingNumber>>>
}
