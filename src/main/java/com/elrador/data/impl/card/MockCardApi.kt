/*
 * Implements CardApi without the network: it ignores the account id and, five seconds after
 * subscription, emits one response with three fixed cards, then completes.
 */
package com.elrador.data.impl.card

import com.elrador.data.CardApi
import com.elrador.data.dto.CardlessFuelingNumber
import com.elrador.http.dto.ResponseDto
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MockCardApi : CardApi {
    override fun getCardlessFuelingNumbers(accountId: String): Observable<ResponseDto<List<CardlessFuelingNumber>>> =
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                ResponseDto(
                    listOf(
                        CardlessFuelingNumber("2342034820394823", "2232", "ACTIVE"),
                        CardlessFuelingNumber("2309482309482034", "4565", "ACTIVE"),
                        CardlessFuelingNumber("2342543645677556", "1233", "INACTIVE")
                    )
                )
            }
}
