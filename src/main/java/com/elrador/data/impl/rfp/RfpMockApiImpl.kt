/*
 * Implements RfpApi by forwarding each call unchanged to the injected RfpNetworkApiImpl, so
 * results, errors and threading all come from that network implementation.
 */
package com.elrador.data.impl.rfp

import com.elrador.data.RfpApi
import com.elrador.data.dto.Rfp
import com.elrador.util.ApiResult
import java.util.Date

class RfpMockApiImpl(private val realApi: RfpNetworkApiImpl) : RfpApi {

    override suspend fun getLast30DaysOfRfps() : ApiResult<List<Rfp>> {
        // Passes no start or end date, so this call is not limited to 30 days and uses the default
        // first page of 50 items.
        return realApi.getRfps(null, null)
    }

    override suspend fun submitRfp(companyNumber: String, amount: Double, memo: String): ApiResult<*> {
        return realApi.submitRfp(companyNumber, amount, memo)
    }

    override suspend fun updateConfiguration(
        zelleAgreementSignedDate: Date,
        zelleToken: String,
        accountHolderName: String,
        authorizedSignature: String,
        initialRFPAmount: Double,
        initialRFPNote: String
    ): ApiResult<*> {
        return realApi.updateConfiguration(zelleAgreementSignedDate, zelleToken, accountHolderName,
            authorizedSignature, initialRFPAmount, initialRFPNote)
    }
}
