/*
 * Calls the REST service to list, submit and configure requests for payment, and turns each HTTP
 * outcome into an ApiResult. Each call switches to the injected dispatcher and runs the Retrofit
 * call synchronously with execute(), so only the caller's coroutine suspends. A successful
 * response maps to Success, a non-successful one to NetworkError with the status code and the body
 * parsed by the inherited parseErrorBody, and a thrown Exception to Error.
 */
package com.elrador.data.impl.rfp

import com.elrador.data.BaseNetworkApi
import com.elrador.data.RfpApi
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpConfigurationRequest
import com.elrador.data.dto.RfpRequest
import com.elrador.ext.endOfDay
import com.elrador.ext.format
import com.elrador.http.TcsRestService
import com.elrador.util.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class RfpNetworkApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val restService: TcsRestService,
) : RfpApi, BaseNetworkApi() {
    /**
     * Get RFPS from the last 30 days
     */
    override suspend fun getLast30DaysOfRfps() : ApiResult<List<Rfp>> {
        // The start is found by moving a calendar back 30 days from this same end instant. For
        // example, an end of 31 March at end of day gives a start of 1 March at the same clock
        // time.
        val endDate = Date().endOfDay()
        val startDate = Calendar.getInstance().let { calendar ->
            calendar.time = endDate
            calendar.add(Calendar.DAY_OF_YEAR, -30)
            calendar.time
        }
        // Uses the default page 1 of size 50, so at most 50 RFPs from the window come back.
        return getRfps(startDate, endDate)
    }

    /**
     * Gets the first page of RFPS without a date range
     */
    private suspend fun getRfps() : ApiResult<List<Rfp>> = getRfps(null, null)

    /**
     * Gets RFPS within a date range
     */
    suspend fun getRfps(startDate: Date?, endDate: Date?, pageNumber: Int = 1, pageSize: Int = 50): ApiResult<List<Rfp>> {
        return withContext(dispatcher) {
            try {
                // Dates are sent as yyyy-MM-dd strings, so only the calendar day reaches the
                // server, and a null date is passed as null.
                val response = restService.getRequestForPayments(
                    startDate?.format("yyyy-MM-dd"),
                    endDate?.format("yyyy-MM-dd"),
                    pageNumber,
                    pageSize).execute()
                if (response.isSuccessful) {
                    // A successful response with no body or no data yields an empty list, not an
                    // error.
                    val data = response.body()?.data ?: emptyList()
                    ApiResult.Success(data)
                } else {
                    val errorResponse = parseErrorBody(response)
                    Timber.e("A network error occurred while loading RFPs: (%s) - %s", response.code(), errorResponse ?: response.errorBody().toString())
                    ApiResult.NetworkError(response.code(), errorResponse)
                }
            } catch (e: Exception) {
                Timber.e(e, "An internal error occurred while loading RFPs")
                ApiResult.Error(e)
            }
        }
    }

    /**
     * Submit a new RFP
     */
    override suspend fun submitRfp(companyNumber: String, amount: Double, memo: String): ApiResult<*> {
        return withContext(dispatcher) {
            try {
                val response = restService.postRequestForPayment(RfpRequest(companyNumber, amount, memo)).execute()
                if (response.isSuccessful) {
                    // The response body is not read, and the constant 1 only marks success.
                    ApiResult.Success(1)
                } else {
                    val errorResponse = parseErrorBody(response)
                    Timber.e("A network error occurred submitting RFP: (%s) - %s", response.code(), errorResponse ?: response.errorBody().toString())
                    ApiResult.NetworkError(response.code(), errorResponse)
                }
            } catch(e: Exception) {
                Timber.e(e, "An internal error occurred submitting RFP")
                ApiResult.Error(e)
            }
        }
    }

    override suspend fun updateConfiguration(
        zelleAgreementSignedDate: Date,
        zelleToken: String,
        accountHolderName: String,
        authorizedSignature: String,
        initialRFPAmount: Double,
        initialRFPNote: String
    ): ApiResult<*> {
        return withContext(dispatcher) {
            try {
                // If format returns null, !! throws, and the catch below turns that into
                // ApiResult.Error.
                val request = RfpConfigurationRequest(zelleAgreementSignedDate.format("yyyy-MM-dd'T'HH:mm:ss.SS'Z'")!!, zelleToken, accountHolderName,
                    authorizedSignature, initialRFPAmount, initialRFPNote)
                val response = restService.updateRfpConfiguration(request).execute()
                // Success here also needs a body, because its data is returned. A successful
                // status with an empty body falls into the else branch and is reported as
                // NetworkError.
                if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!.data)
                } else {
                    val errorResponse = parseErrorBody(response)
                    Timber.e("A network error occurred while loading client: (%s) - %s", response.code(), errorResponse ?: response.errorBody().toString())
                    ApiResult.NetworkError(response.code(), errorResponse)
                }
            } catch(e: Exception) {
                Timber.e(e, "An internal error occurred while loading client")
                ApiResult.Error(e)
            }
        }
    }
}
