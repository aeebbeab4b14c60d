/*
 * Declares suspend calls to list recent RFPs, submit one, and update RFP configuration, each
 * returning an ApiResult.
 */
package com.elrador.data

import com.elrador.data.dto.Rfp
import com.elrador.util.ApiResult
import java.util.Date

interface RfpApi {

    suspend fun getLast30DaysOfRfps(): ApiResult<List<Rfp>>

    /**
     * The star projection leaves the payload type unspecified to callers.
     */
    suspend fun submitRfp(companyNumber: String, amount: Double, memo: String): ApiResult<*>

    /**
     * Updates the RFP configuration.
     */
    suspend fun updateConfiguration(
        zelleAgreementSignedDate: Date, zelleToken: String,
        accountHolderName: String, authorizedSignature: String,
        initialRFPAmount: Double, initialRFPNote: String
    ): ApiResult<*>
}
