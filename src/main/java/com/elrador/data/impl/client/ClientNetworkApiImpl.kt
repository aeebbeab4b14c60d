/*
 * Loads and updates client records through blocking REST calls, each wrapped in a suspend function
 * that switches to the injected dispatcher before executing. Every method turns the outcome into
 * an ApiResult: Success carrying the body's data, NetworkError carrying the HTTP code and the
 * parsed error body, or Error carrying a thrown exception. patchRfpConfiguration first builds a
 * list of replace operations and sends them as one patch. The only shared state is the dispatcher
 * and rest service passed in at construction.
 */
package com.elrador.data.impl.client

import com.elrador.data.BaseNetworkApi
import com.elrador.data.ClientApi
import com.elrador.data.dto.ClientResponse
import com.elrador.data.dto.RfpBanner
import com.elrador.ext.format
import com.elrador.http.TcsRestService
import com.elrador.http.dto.PatchOperationDto
import com.elrador.util.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

class ClientNetworkApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val restService: TcsRestService
) : BaseNetworkApi(), ClientApi {

    override suspend fun getClient(id: String): ApiResult<ClientResponse> {
        // execute() blocks the calling thread, so it runs inside withContext on the dispatcher
        // rather than on the caller's thread.
        return withContext(dispatcher) {
            try {
                val response = restService.getClient(id).execute()

                // A success code with no body still takes the error branch, so an empty 2xx
                // response yields NetworkError with that code.
                if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!.data)
                } else {
                    // This may be null; the log then falls back to the raw error body, while the
                    // result keeps the null.
                    val error = parseErrorBody(response)
                    Timber.e(
                        "A network error occurred while loading client: (%s) - %s",
                        response.code(), error ?: response.errorBody()
                    )

                    ApiResult.NetworkError(response.code(), error)
                }
            } catch (e: Exception) {
                Timber.e(e, "An internal error occurred while loading client")

                ApiResult.Error(e)
            }
        }
    }

    /**
     * Same flow as getClient against the RFP status endpoint, returning an RfpBanner.
     */
    override suspend fun getRfpBanner(id: String): ApiResult<RfpBanner> {
        return withContext(dispatcher) {
            try {
                val response = restService.getRfpStatus(id).execute()

                if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!.data)
                } else {
                    val error = parseErrorBody(response)
                    Timber.e(
                        "A network error occurred while loading client banner: (%s) - %s",
                        response.code(), error ?: response.errorBody()
                    )

                    ApiResult.NetworkError(response.code(), error)
                }
            } catch (e: Exception) {
                Timber.e(e, "An internal error occurred while loading client banner")

                ApiResult.Error(e)
            }
        }
    }

    /**
     * Same flow as getClient, calling restRfpConfiguration and returning the ClientResponse from
     * the body.
     */
    override suspend fun resetRfpConfiguration(id: String): ApiResult<ClientResponse> {
        return withContext(dispatcher) {
            try {
                val response = restService.restRfpConfiguration(id).execute()

                if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!.data)
                } else {
                    val error = parseErrorBody(response)
                    Timber.e(
                        "A network error occurred while loading client: (%s) - %s",
                        response.code(), error ?: response.errorBody()
                    )

                    ApiResult.NetworkError(response.code(), error)
                }
            } catch (e: Exception) {
                Timber.e(e, "An internal error occurred while loading client")

                ApiResult.Error(e)
            }
        }
    }

    override suspend fun patchRfpConfiguration(
        clientId: String,
        accountNumber: String,
        accountHolderName: String,
        token: String,
        authorizedSignature: String
    ): ApiResult<ClientResponse> {
        return withContext(dispatcher) {
            // The list is built outside the try, so a failure here propagates to the caller
            // instead of becoming ApiResult.Error. The agreement entry is the current time
            // formatted with the pattern yyyy-MM-dd'T'HH:mm:ss, which has no zone, and the other
            // four entries copy the arguments unchanged.
            val dto = listOf(
                PatchOperationDto.Replace(
                    "/blynkConfiguration/agreement",
                    Date().format("yyyy-MM-dd'T'HH:mm:ss")
                ),
                PatchOperationDto.Replace("/blynkConfiguration/token", token),
                PatchOperationDto.Replace(
                    "/blynkConfiguration/signature",
                    authorizedSignature
                ),
                PatchOperationDto.Replace(
                    "/blynkConfiguration/customerName",
                    accountHolderName
                ),
                PatchOperationDto.Replace(
                    "/blynkConfiguration/tcsAccountNumber",
                    accountNumber
                )
            )

            try {
                // All five operations go out in a single patch request for clientId.
                val response = restService.patchClient(clientId, dto).execute()

                if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!.data)
                } else {
                    val error = parseErrorBody(response)
                    Timber.e(
                        "A network error occurred while patching client: (%s) - %s",
                        response.code(), error ?: response.errorBody()
                    )

                    ApiResult.NetworkError(response.code(), error)
                }
            } catch (e: Exception) {
                Timber.e(e, "An internal error occurred while patching client")

                ApiResult.Error(e)
            }
        }
    }
}
