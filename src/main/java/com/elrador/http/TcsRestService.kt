/*
 * Declares the app's REST endpoints as a Retrofit interface. Most calls return RxJava Observables
 * of ResponseDto wrappers, while the request-for-payment and client calls return Retrofit Calls
 * that the caller must execute or enqueue. The companion object supplies the Bearer header format
 * and two OkHttp interceptors that a client builder can install. The stay-alive interceptor
 * records the last access time before each request goes out. The auth interceptor attaches the
 * stored token only when no Authorization header is present, so a token passed explicitly to the
 * user endpoints takes precedence over the stored one.
 */
package com.elrador.http

import com.elrador.com.common.util.TimeUtility
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.com.model.ChecksReportDTO
import com.elrador.data.dto.ClientResponse
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpBanner
import com.elrador.data.dto.RfpConfigurationRequest
import com.elrador.data.dto.RfpRequest
import com.elrador.http.dto.AccountDto
import com.elrador.http.dto.AuthenticateDto
import com.elrador.http.dto.CardDto
import com.elrador.http.dto.DeviceRegistrationDto
import com.elrador.http.dto.NotificationDetailDto
import com.elrador.http.dto.OneTimeCashDto
import com.elrador.http.dto.PatchOperationDto
import com.elrador.http.dto.ProfileDto
import com.elrador.http.dto.RequiredDocDto
import com.elrador.http.dto.ResponseDto
import com.elrador.http.dto.SettingsDto
import com.elrador.http.dto.SwitchProfileDto
import com.elrador.http.dto.UserDto
import com.elrador.http.dto.VerifyTokenDto

import io.reactivex.Observable

import okhttp3.Interceptor

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this service.
 */
interface TcsRestService {

    /**
     * Credentials travel in the body, and the reply carries an authToken that bearer can turn into
     * an Authorization value.
     */
    @POST("authenticate")
    fun authenticate(@Body request: AuthenticateDto.Request): Observable<ResponseDto<AuthenticateDto.Response>>

    @POST("verifyToken")
    fun verifyAuthToken(@Body request: VerifyTokenDto.Request): Observable<ResponseDto<VerifyTokenDto.Response<VerifyTokenDto.AuthTokenPayloadDto>>>

    @POST("authenticate/switchProfile")
    fun switchProfile(@Body request: SwitchProfileDto.Request): Observable<ResponseDto<SwitchProfileDto.Response>>

    /**
     * Retrofit leaves out a null header, which lets authInterceptor add the stored token; a
     * non-null value such as bearer("abc") is sent as given and the interceptor leaves it alone.
     */
    @GET("users/{userId}")
    fun getUser(@Path("userId") userId: String,
                @Header("Authorization") authTokenHeaderValue: String? = null): Observable<ResponseDto<UserDto>>

    /**
     * Same header rule as getUser: null means the stored token is used.
     */
    @GET("users/{userId}/requiredDocs")
    fun getUserRequiredDocs(@Path("userId") userId: String,
                            @Header("Authorization") authTokenHeaderValue: String? = null): Observable<ResponseDto<List<RequiredDocDto>>>

    @GET("users/{userId}/profiles")
    fun getUserProfiles(@Path("userId") userId: String,
                        @Header("Authorization") authTokenHeaderValue: String? = null): Observable<ResponseDto<List<ProfileDto>>>

    @GET("settings/mobile")
    fun getSettings(): Observable<ResponseDto<SettingsDto>>

    @GET("profiles/current/devices/{deviceId}")
    fun getDeviceRegistrationStatus(@Path("deviceId") deviceId: String): Observable<ResponseDto<DeviceRegistrationDto.Response>>

    @PUT("profiles/current/devices/{deviceId}")
    fun putDeviceRegistrationStatus(@Path("deviceId") deviceId: String,
                                    @Body request: DeviceRegistrationDto.Request): Observable<ResponseDto<Void>>

    @GET("cards")
    fun getCards(): Observable<ResponseDto<List<CardDto>>>

    /**
     * The getCards overloads share one path and differ only in which filters are added to the
     * query string.
     */
    @GET("cards")
    fun getCards(@Query("filter[cardless.fueling]") cardlessFueling: Boolean,
                 @Query("filter[account.id]") accountId: String): Observable<ResponseDto<List<CardDto>>>

    @GET("cards")
    fun getCards(@Query("filter[cardless.fueling]") cardlessFueling: Boolean,
                 @Query("filter[cardstatus]") status: String,
                 @Query("filter[account.id]") accountId: String): Observable<ResponseDto<List<CardDto>>>

    @GET("cards/{cardId}/onetimeCash")
    fun getRemainingOneTimeCashOnCard(@Path("cardId") cardId: String): Observable<ResponseDto<OneTimeCashDto>>

    @PUT("cards/{cardId}/onetimeCash")
    fun setOneTimeCashOnCard(@Path("cardId") cardId: String, @Body request: OneTimeCashDto): Observable<ResponseDto<OneTimeCashDto>>

    @GET("accounts")
    fun getAccounts(): Observable<ResponseDto<List<AccountDto>>>

    /**
     * The checkType filter is fixed in the path and Retrofit appends the other parameters after
     * it. Any null filter is left out, so passing null for every optional filter sends only the
     * account id and the page parameters, which default to page 1 with size 50.
     */
    @GET("checks?filter[checkType]=check")
    fun getChecks(@Query("filter[account.id]") accountId: String,
                  @Query("filter[startDate]") startDate: String?,
                  @Query("filter[endDate]") endDate: String?,
                  @Query("filter[cardNumber]") cardNumber: String?,
                  @Query("filter[amount:greaterThanEqual]") minAmount: String?,
                  @Query("filter[amount:lessThanEqual]") maxAmount: String?,
                  @Query("page[number]") pageNumber: Int = 1,
                  @Query("page[size]") pageSize: Int = 50): Observable<ResponseDto<List<ChecksReportDTO>>>

    /**
     * Identical to getChecks except that the fixed checkType filter selects moneycode entries.
     */
    @GET("checks?filter[checkType]=moneycode")
    fun getMoneyCodes(@Query("filter[account.id]") accountId: String,
                      @Query("filter[startDate]") startDate: String?,
                      @Query("filter[endDate]") endDate: String?,
                      @Query("filter[cardNumber]") cardNumber: String?,
                      @Query("filter[amount:greaterThanEqual]") minAmount: String?,
                      @Query("filter[amount:lessThanEqual]") maxAmount: String?,
                      @Query("page[number]") pageNumber: Int = 1,
                      @Query("page[size]") pageSize: Int = 50): Observable<ResponseDto<List<ChecksReportDTO>>>

    /**
     * The dismissed=false filter is fixed, and the WithMeta wrapper carries
     * NotificationDetailDto.MetaDto alongside the list.
     */
    @GET("notificationDetails?filter[notificationdetails.dismissed]=false")
    fun getNotificationsNotDismissed(): Observable<ResponseDto.WithMeta<List<NotificationDetailDto>, NotificationDetailDto.MetaDto>>

    @PATCH("notificationDetails/{notificationDetailsId}")
    fun patchNotificationDetails(@Path("notificationDetailsId") notificationId: String,
                                 @Body operations: List<@JvmSuppressWildcards PatchOperationDto>): Observable<ResponseDto<NotificationDetailDto>>

    @GET("notificationDetails/{notificationDetailsId}")
    fun getNotificationById(@Path("notificationDetailsId") notificationDetailsId: String): Observable<ResponseDto<NotificationDetailDto>>

    /**
     * From here on the methods return Call, so nothing is sent until the caller runs execute or
     * enqueue, and each Call can run only once.
     */
    @GET("clients/{clientId}/blynk/status")
    fun getRfpStatus(@Path("clientId") clientId: String): Call<ResponseDto<RfpBanner>>

    @POST("requestForPayments")
    fun postRequestForPayment(@Body request: RfpRequest): Call<ResponseDto<Any>>

    /**
     * Unlike getChecks, page number and size have no defaults and must always be passed.
     */
    @GET("requestForPayments")
    fun getRequestForPayments(@Query("filter[startDate]") startDate: String?,
                              @Query("filter[endDate]") endDate: String?,
                              @Query("page[number]") pageNumber: Int,
                              @Query("page[size]") pageSize: Int): Call<ResponseDto<List<Rfp>>>

    @GET("clients/{clientId}")
    fun getClient(@Path("clientId") clientId: String): Call<ResponseDto<ClientResponse>>

    @PUT("requestForPayments/zelleConfig")
    fun updateRfpConfiguration(@Body request: RfpConfigurationRequest): Call<ResponseDto<Any>>

    @POST("clients/{clientId}/blynk/reset")
    fun restRfpConfiguration(@Path("clientId") clientId: String): Call<ResponseDto<ClientResponse>>

    @PATCH("clients/{clientId}")
    fun patchClient(@Path("clientId") clientId: String, @Body operations: List<PatchOperationDto>): Call<ResponseDto<ClientResponse>>

    companion object {
        // For example, bearer("abc") gives "Bearer abc", the form authInterceptor adds.
        fun bearer(authToken: String) = "Bearer $authToken"

        // The access time is updated before proceed, so it is recorded even when the request then
        // fails.
        fun stayAliveInterceptor(preferences: ElraDorPreferences) = Interceptor {
            TimeUtility.updateLastWsAccessTime(preferences)
            it.proceed(it.request())
        }

        // Adds the stored auth token unless the request already carries an Authorization header
        fun authInterceptor(preferences: ElraDorPreferences) = Interceptor {
            val request = it.request()
            // The token is read on every request, so a newly stored token applies without
            // rebuilding the client; with no stored token the request goes out unchanged.
            val authToken = preferences.getString("AUTHTOKEN")
            // The header check prevents a second Authorization value when the caller already set
            // one, for example through getUser; addHeader works on a new builder and leaves the
            // original request untouched.
            it.proceed(if (authToken != null && request.header("Authorization") == null)
                request.newBuilder().addHeader("Authorization", bearer(authToken)).build()
            else
                request)
        }
    }
}
