/*
 * Fetches an account's cards from the REST service and converts each one into a
 * CardlessFuelingNumber, delivering the results on the Android main thread.
 */
package com.elrador.data.impl.card

import com.elrador.data.CardApi
import com.elrador.data.dto.CardlessFuelingNumber
import com.elrador.http.TcsRestService
import com.elrador.http.dto.ResponseDto
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CardApiImpl(private val restService: TcsRestService) : CardApi {
    override fun getCardlessFuelingNumbers(accountId: String): Observable<ResponseDto<List<CardlessFuelingNumber>>> =
        restService.getCards(true, accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ResponseDto(it.data.map { card -> CardlessFuelingNumber(card.fullCardNumber, card.last4CardNumbers.orEmpty(), card.cardStatus) }) }
}
