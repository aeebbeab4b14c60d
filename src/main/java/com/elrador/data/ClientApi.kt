/*
 * Declares suspend calls that fetch a client and its RFP banner by id, plus two deprecated calls
 * that patch or reset a client's RFP configuration and return the resulting client.
 */
package com.elrador.data

import com.elrador.data.dto.ClientResponse
import com.elrador.data.dto.RfpBanner
import com.elrador.util.ApiResult

interface ClientApi {

    suspend fun getClient(id: String): ApiResult<ClientResponse>

    suspend fun getRfpBanner(id: String): ApiResult<RfpBanner>

    @Deprecated(message = "Use RfpApi.updateConfiguration")
    suspend fun patchRfpConfiguration(
        clientId: String,
        accountNumber: String,
        accountHolderName: String,
        token: String,
        authorizedSignature: String
    ): ApiResult<ClientResponse>

    @Deprecated(message = "Use RfpApi.updateConfiguration")
    suspend fun resetRfpConfiguration(id: String): ApiResult<ClientResponse>

}
