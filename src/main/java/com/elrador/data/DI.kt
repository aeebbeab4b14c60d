/*
 * Builds the data-layer API implementations around the shared REST service; the card API gets that
 * service through the application object from a context, while the others receive it directly.
 */
package com.elrador.data

import android.content.Context
import com.elrador.com.ElraDorApplication
import com.elrador.data.impl.card.CardApiImpl
import com.elrador.data.impl.client.ClientNetworkApiImpl
import com.elrador.data.impl.rfp.RfpNetworkApiImpl
import com.elrador.http.TcsRestService
import kotlinx.coroutines.Dispatchers

object DI {

    /**
     * A new instance is built on every call; nothing is cached.
     */
    fun cardApi(context: Context): CardApi =
        CardApiImpl(ElraDorApplication.from(context).tcsRestService)

    fun rfpApi(restService: TcsRestService): RfpApi =
        RfpNetworkApiImpl(Dispatchers.IO, restService)

    fun clientApi(restService: TcsRestService): ClientApi =
        ClientNetworkApiImpl(Dispatchers.IO, restService)
}
