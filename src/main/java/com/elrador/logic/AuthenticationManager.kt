/*
 * Signs a user in, either with a username and password or with an existing auth token, and then
 * decides which screen should open next. Both login paths end in gatherAdditionalData, which loads
 * the user's profiles and required documents together. Each path then runs setLoggedInUser, a
 * blocking settings fetch and a web-service access-time update, in that order, before the user,
 * profiles and documents go downstream. All session state is written to ElraDorPreferences and to
 * static fields on ElraDorApplication. afterLogin picks the next Intent and may call switchProfile
 * first, which stores the session again under the new profile's token and reloads the account
 * info.
 */
package com.elrador.logic

import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.ProtectedConfigFileUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.com.ui.activity.DocumentsActivity
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.activity.PinRegisterActivity
import com.elrador.com.ui.activity.ProfileListActivity
import com.elrador.ext.decrypt
import com.elrador.ext.encrypt
import com.elrador.http.TcsRestService
import com.elrador.http.TcsRestService.Companion.bearer
import com.elrador.http.dto.AccountDto
import com.elrador.http.dto.AuthenticateDto
import com.elrador.http.dto.ProfileDto
import com.elrador.http.dto.PushNotificationDto
import com.elrador.http.dto.RequiredDocDto
import com.elrador.http.dto.ResponseDto
import com.elrador.http.dto.SettingsDto
import com.elrador.http.dto.SwitchProfileDto
import com.elrador.http.dto.UserDto
import com.elrador.http.dto.VerifyTokenDto

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Locale

import retrofit2.HttpException

import timber.log.Timber

/**
 * Holds no state beyond its two collaborators, so calls on one instance share state only through
 * the preferences and ElraDorApplication.
 */
class AuthenticationManager(
    private val tcsRestService: TcsRestService,
    private val preferences: ElraDorPreferences
) {

    /**
     * The password is passed on to setLoggedInUser, so this path keeps the PIN-setup wish
     * unchanged, and it is the only path here that fires the analytics login event.
     */
    fun loginWithCredentials(
        username: String,
        password: String,
        method: LoginMethod
    ): Observable<Triple<UserDto, List<ProfileDto>, List<RequiredDocDto>>> {
        return tcsRestService.authenticate(AuthenticateDto.Request(username, password))
            .map { res -> res.data }
            .flatMap { authData ->
                gatherAdditionalData(
                    authData.user,
                    authData.authToken
                ).doOnNext {
                    // The profile stored here comes from the authenticate response, while the
                    // profile count comes from the separately fetched profile list.
                    setLoggedInUser(
                        it.first,
                        authData.authToken,
                        password,
                        it.second,
                        authData.profile
                    )
                    // blockingSubscribe waits inside doOnNext, so the settings are stored before
                    // the subscriber receives the triple.
                    fetchAndStoreSettings().blockingSubscribe()
                    TimeUtility.updateLastWsAccessTime(preferences)
                    ElraDorApplication.analyticsManager.trackLoginEvent(method)
                }
            }
    }

    /**
     * The user id is read from the verified token's normalized payload, and the same token is sent
     * as the bearer for every later request.
     */
    fun loginWithAuthToken(
        authToken: String
    ): Observable<Triple<UserDto, List<ProfileDto>, List<RequiredDocDto>>> {
        return tcsRestService.verifyAuthToken(VerifyTokenDto.Request(authToken))
            .flatMap { verify ->
                val userId = verify.data.payload
                    .info
                    .normalize()
                    .userId
                tcsRestService.getUser(userId, bearer(authToken))
            }
            .flatMap { gatherAdditionalData(it.data, authToken) }
            .doOnNext {
                // No password and no current profile are known on this path, so the PIN wish is
                // turned off and the profile-specific preferences are left as they were.
                setLoggedInUser(
                    it.first,
                    authToken,
                    null,
                    it.second,
                    null
                )
                fetchAndStoreSettings().blockingSubscribe()
                TimeUtility.updateLastWsAccessTime(preferences)
            }
    }

    /**
     * zip pairs the first emission of each request and emits nothing until both have answered, and
     * an error from either request fails the combined stream.
     */
    private fun gatherAdditionalData(
        user: UserDto,
        authToken: String
    ): Observable<Triple<UserDto, List<ProfileDto>, List<RequiredDocDto>>> {
        return Observable.zip(
            tcsRestService.getUserProfiles(user.id, bearer(authToken)).map { it.data },
            tcsRestService.getUserRequiredDocs(user.id, bearer(authToken)).map { it.data },
            BiFunction<List<ProfileDto>, List<RequiredDocDto>, Pair<List<ProfileDto>, List<RequiredDocDto>>> { a, b ->
                a to b
            }
        ).map { (a, b) -> Triple(user, a, b) }
    }

    /**
     * The stored password is decrypted and passed back in, so a user who logged in with
     * credentials keeps a non-null password and the PIN wish stays as it was.
     */
    fun switchProfile(profileId: String): Observable<Pair<UserDto, ProfileDto>> {
        return tcsRestService.switchProfile(SwitchProfileDto.Request(profileId))
            .doOnNext {
                setLoggedInUser(
                    it.data.user,
                    it.data.authToken,
                    preferences.getString("PASSWORD")?.decrypt(),
                    null,
                    it.data.profile
                )
                // setLoggedInUser has just cleared the account data, so the accounts are fetched
                // here to set the account id and company number again.
                fetchAndStoreAccountInfo().blockingSubscribe()
            }
            .map { it.data.user to it.data.profile }
            .doOnNext { TimeUtility.updateLastWsAccessTime(preferences) }
    }

    /**
     * The branches are checked in order: pending required documents, then the PIN wish, then a
     * notification for a known profile, then a single profile, and otherwise the profile list.
     */
    fun afterLogin(
        context: Context,
        profiles: List<ProfileDto>,
        requiredDocs: List<RequiredDocDto>,
        notificationDto: PushNotificationDto?
    ): Observable<Intent> {
        return when {
            requiredDocs.firstOrNull() != null -> {
                val intent = Intent(context, DocumentsActivity::class.java)
                    .putExtra(
                        "INTENT_EXTRA_REQUIRED_DOC",
                        requiredDocs.first().id
                    )
                    .putExtra("INTENT_EXTRA_IS_FROM_LOGIN", true)
                when {
                    notificationDto != null -> intent.putExtra(
                        "INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN",
                        notificationDto.profileId
                    )
                    // A notification's profile id takes precedence. Otherwise the first profile is
                    // passed on, even when the user has several.
                    profiles.size >= 1 -> intent.putExtra(
                        "INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN",
                        profiles.first().id
                    )
                }
                Observable.just(intent)
            }
            // The PIN wish defaults to true when the key is missing. singleOrNull sends a profile
            // id only when there is exactly one profile, so with two profiles the extra is null.
            preferences.getBoolean("PREFERENCE_KEY_PIN_WANTED", true) -> Observable.just(
                if (preferences.getBoolean("PREF_PASSWORD_RESETED"))
                    Intent(context, ProfileListActivity::class.java)
                else
                    Intent(context, PinRegisterActivity::class.java)
                        .putExtra("INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN", profiles.singleOrNull()?.id)
            )
            // The profile is switched only if the notification names one of this user's profiles,
            // and Home is opened only after the switch emits.
            notificationDto != null && profiles.any { it.id == notificationDto.profileId } -> {
                val profile = profiles.first { it.id == notificationDto.profileId }
                switchProfile(profile.id)
                    .map {
                        Intent(context, HomeActivity::class.java)
                            .putExtra("INTENT_EXTRA_NOTIFICATION", notificationDto)
                    }
            }
            // With exactly one profile there is nothing to choose, so that profile is made active
            // and Home opens directly.
            profiles.size == 1 -> {
                switchProfile(profiles.first().id)
                    .map {
                        Intent(context, HomeActivity::class.java)
                    }
            }
            else -> Observable.just(Intent(context, ProfileListActivity::class.java))
        }
    }

    /**
     * The timeout and page limit are converted with toInt before storage, and the roadside phone
     * number is kept only in a static field, not in preferences.
     */
    private fun fetchAndStoreSettings(): Observable<ResponseDto<SettingsDto>> {
        return tcsRestService.getSettings()
            .doOnNext { res ->
                preferences.addOrUpdateInt(
                    "TIMEOUT_IN_MINUTES",
                    res.data.timeoutInMinutes.toInt()
                )
                preferences.addOrUpdateInt(
                    "REPORT_PAGE_LIMIT",
                    res.data.reportPageLimit.toInt()
                )
                preferences.addOrUpdateBoolean(
                    "COMDATA_OTC_ENABLED",
                    res.data.isComdataOtcSupported
                )
                ElraDorApplication.roadSidePhone = res.data.roadsideAssistancePhone
            }
    }

    private fun fetchAndStoreAccountInfo(): Observable<ResponseDto<List<AccountDto>>> {
        return tcsRestService.getAccounts()
            .doOnNext { res ->
                if (res.data.size == 1) {
                    val accountId = res.data[0].id
                    // Without a company id, the lambda supplies the text before the first '-' of
                    // the account id, so "123-45" gives "123". An id with no '-' is returned
                    // whole.
                    val companyNumber = res.data[0].company?.id.default {
                        accountId.split("-").getOrNull(0)
                    }
                    ElraDorApplication.setAccountIdAndCompanyNumber(accountId to companyNumber.orEmpty())
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Invalid Account Size Returned: ${res.data.size}"))
                }
            }
            .onErrorReturn {
                // A 401 is absorbed: the account data is cleared, and a placeholder list with one
                // blank account is emitted after the doOnNext step. Any other error is rethrown.
                if (it is HttpException && it.code() == 401) {
                    Timber.d(it, "Ignoring 401 Error")
                    ElraDorApplication.setAccountIdAndCompanyNumber(null)
                    ResponseDto(listOf(AccountDto("", null)))
                } else {
                    Timber.w(it, "Unexpected error occurred getting account info!")
                    throw it
                }
            }
    }

    private fun setLoggedInUser(
        userDto: UserDto,
        authToken: String,
        password: String?,
        profileDtos: List<ProfileDto>?,
        profileDto: ProfileDto?
    ) {
        // A stored username that is null or equals "0" in any letter case counts as no previous
        // user. Otherwise the stored username is decrypted for comparison.
        val userNames = sequenceOf(
            preferences.getKeyString("USERNAME", null)
        ).filterNotNull()
            .filter { !it.equals("0", true) }
            .map { ProtectedConfigFileUtility.decrypt(it) }

        val oldUsername = userNames.firstOrNull()
        // A different user wipes every preference, but the FCM token and the device id are read
        // first and written back so push and device registration survive the wipe.
        if (oldUsername != null && userDto.username != oldUsername) {
            val fcmToken = preferences.getString("fcmToken")
            val deviceId = preferences.getString("PREFERENCE_FCM_ID")
            preferences.clearAllPrefs()
            preferences.addOrUpdateString("fcmToken", fcmToken)
            preferences.addOrUpdateString("PREFERENCE_FCM_ID", deviceId)
        }

        // Account data is cleared on every call, including a login by the same user, and only
        // switchProfile reloads it here.
        ElraDorApplication.clearAccountData()

        val encryptedUsername = userDto.username?.encrypt()
        val encryptedPassword = password?.encrypt()

        preferences.addOrUpdateString("USERNAME", encryptedUsername)
        // If the password is passed in, then we've logged in with username and password.
        // Therefore, we're wanting to set a new PIN. Store the password for later.
        // Otherwise, we're logging in via authtoken, and we therefore don't want to set a new PIN.
        preferences.addOrUpdateString("PASSWORD", encryptedPassword)
        // A null password means a token login, so PIN setup is switched off. A credentials login
        // leaves the existing flag alone.
        if (encryptedPassword == null) {
            preferences.addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false)
        }
        preferences.addOrUpdateString("AUTHTOKEN", authToken)
        // A successful login resets the wrong-PIN counter, the lockout flag, the reset flag and
        // the reset-dialog counter.
        preferences.addOrUpdateInt("WRONG_ENTRY_COUNT", 0)
        preferences.addOrUpdateBoolean("IsMaxWrongPinEntered", false)
        preferences.addOrUpdateBoolean("PREF_KEY_IS_PIN_RESETED", false)
        preferences.addOrUpdateInt("PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG", 0)

        // When no list is passed, as in switchProfile, the previously stored profile count stays
        // in place.
        profileDtos?.also {
            preferences.addOrUpdateInt("PREF_PROFILE_COUNT", it.size)
        }

        profileDto?.also {
            Timber.d("Setting Profile: %s", it.id)
            // The profile id becomes the user id for both Crashlytics and analytics, so reports
            // follow the active profile rather than the login name.
            FirebaseCrashlytics.getInstance().setUserId(it.id)
            preferences.addOrUpdateString("PREFERENCE_KEY_PROFILE_ID", it.id)
            ElraDorApplication.analyticsManager.setUserId(it.id)
            preferences.addOrUpdateString("PREF_KEY_IS_COMPANY_NAME", it.company.name)
            preferences.addOrUpdateString("PREF_KEY_IS_COMPANY_LOCATION", it.company.location)
            preferences.addOrUpdateString(
                "CHECK_TYPE",
                it.company.clientInfo?.checkType?.name
            )
            preferences.addOrUpdateString(
                "PREF_KEY_RAIL",
                it.company.clientInfo?.railProvider?.name
            )
        }

        // Crash reports and analytics are tagged with the device language and with the rail
        // provider and check type, or "N/A" when no profile is given or a value is missing.
        listOf(
            "language" to Locale.getDefault().displayLanguage,
            "rail" to profileDto?.company?.clientInfo?.railProvider?.name.default("N/A"),
            "checkType" to profileDto?.company?.clientInfo?.checkType?.name.default("N/A")
        ).forEach { (k, v) ->
            FirebaseCrashlytics.getInstance().setCustomKey(k, v)
            ElraDorApplication.analyticsManager.setUserProperty(k, v)
        }
    }
}
