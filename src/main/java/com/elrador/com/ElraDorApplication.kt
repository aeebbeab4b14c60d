/*
 * Serves as the app's process-wide Application: it keeps shared session state in its companion
 * object and builds lazily created shared services. onCreate must assign the companion `context`
 * before anything reads it, because the analytics manager, `preferences`, `isComdataUser` and
 * `getResString` all depend on it. Account, profile and transaction data sit in companion fields
 * that screens read and replace, and `clearAll` or `clearAccountData` reset them. The REST client
 * reuses the shared Gson and the preferences store, and an asynchronous FCM token callback writes
 * identifiers into that same store.
 */
package com.elrador.com

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.elrador.com.common.constants.ConnectionConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.com.model.AccountsInfoDTO
import com.elrador.com.model.ProfileDetailDTO
import com.elrador.com.model.RejectedTransactionsDTO
import com.elrador.com.model.TransactionsDTO
import com.elrador.com.ui.fragment.FuelFinderBaseLocationFragment
import com.elrador.com.ui.fragment.FuelFinderMapFragment
import com.elrador.http.TcsRestService
import com.elrador.http.dto.ClientInfoDto
import com.elrador.http.json.DateDeserializer
import com.elrador.logic.AnalyticsManager
import com.elrador.logic.RemoteConfigManager
import com.elrador.util.CrashlyticsTree
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class ElraDorApplication : MultiDexApplication() {

    companion object {
        @JvmStatic
        lateinit var context: Context
            internal set

        @JvmStatic
        val analyticsManager: AnalyticsManager by lazy {
            initAnalytics(context)
        }

        @JvmStatic
        val configManager: RemoteConfigManager by lazy {
            initRemoteConfig()
        }

        @JvmStatic
        val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .create()
        }

        @JvmStatic
        var isCheckNetworkFirstTime = true
        @JvmStatic
        var isCloseClicked = false
        @JvmStatic
        var isMoreScreen = false
        @JvmStatic
        var isApplicationRunning = false
        @JvmStatic
        var profileName = ""
        @JvmStatic
        var isMapFilterApply = false

        /**
         * The getters return these live instances rather than copies, so a caller that mutates a
         * returned list changes the shared state.
         */
        private var profileList: ArrayList<ProfileDetailDTO> = ArrayList()
        private var accountsInfoDTO = AccountsInfoDTO()
        private var transactionArray: ArrayList<TransactionsDTO> = ArrayList()
        private var rejectedTransactionArray: ArrayList<RejectedTransactionsDTO> = ArrayList()
        //Pair<AccountId, CompanyNumber>
        private var accountIdAndCompanyNumber: Pair<String, String>? = null

        @JvmStatic
        var roadSidePhone: String? = null

        @JvmStatic
        fun from(context: Context): ElraDorApplication {
            return context.applicationContext as ElraDorApplication
        }

        @JvmStatic
        fun getProfileList(): ArrayList<ProfileDetailDTO> {
            return profileList
        }

        @JvmStatic
        @Synchronized
        fun setProfileList(profileList: ArrayList<ProfileDetailDTO>) {
            this.profileList = profileList
        }

        @JvmStatic
        fun getAccountIdAndCompanyNumber(): Pair<String, String>? {
            return accountIdAndCompanyNumber
        }

        @JvmStatic
        @Synchronized
        fun setAccountIdAndCompanyNumber(value: Pair<String, String>?) {
            accountIdAndCompanyNumber = value
        }

        @JvmStatic
        fun getAccountId(): String? {
            return accountIdAndCompanyNumber?.first
        }

        @JvmStatic
        fun getCompanyNumber(): String? {
            return accountIdAndCompanyNumber?.second
        }

        @JvmStatic
        fun getAccountNumber(): String? {
            // For ("123", "45") the result is "123-45"; for ("123", "") or ("123", " ") it is
            // null, as it is when no pair is set.
            return accountIdAndCompanyNumber?.let {
                if (!it.second.isNullOrBlank()) "${it.first}-${it.second}" else null
            }
        }

        @JvmStatic
        fun getAccountsInfoDTO(): AccountsInfoDTO {
            return accountsInfoDTO
        }

        @JvmStatic
        @Synchronized
        fun setAccountsInfoDTO(accountsInfoDTO: AccountsInfoDTO) {
            this.accountsInfoDTO = accountsInfoDTO
        }

        @JvmStatic
        fun getTransactionArray(): ArrayList<TransactionsDTO> {
            return transactionArray
        }

        @JvmStatic
        fun getRejectedTransactionArray(): ArrayList<RejectedTransactionsDTO> {
            return rejectedTransactionArray
        }

        @JvmStatic
        fun setTransactionArray(transactionArray: ArrayList<TransactionsDTO>) {
            this.transactionArray = transactionArray
        }

        @JvmStatic
        fun setRejectedTransactionArray(transactionArray: ArrayList<RejectedTransactionsDTO>) {
            this.rejectedTransactionArray = transactionArray
        }

        @JvmStatic
        fun isComdataUser(): Boolean {
            // Returns true only when the provider parsed from the stored "PREF_KEY_RAIL" string
            // equals COMDATA, and requires `context` to be set.
            val preferences = from(context).preferences
            return ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) ==
                    ClientInfoDto.RailProviderDto.COMDATA
        }

        @JvmStatic
        fun getResString(id: Int): String = context.resources.getString(id)

        @JvmStatic
        fun clearAll() {
            roadSidePhone = null
            setProfileList(ArrayList())
            setAccountIdAndCompanyNumber(null)
            setAccountsInfoDTO(AccountsInfoDTO())

            getTransactionArray().clear()
            getRejectedTransactionArray().clear()

            clearMap()
        }

        @JvmStatic
        fun clearAccountData() {
            setAccountIdAndCompanyNumber(null)
            setAccountsInfoDTO(AccountsInfoDTO())
            getTransactionArray().clear()
            getRejectedTransactionArray().clear()
        }

        @JvmStatic
        fun clearMap() {
            ElraDorApplication.isMapFilterApply = false
            FuelFinderMapFragment.FUEL_STOPS.clear()
            FuelFinderBaseLocationFragment.clear()
        }

        private fun initRemoteConfig(): RemoteConfigManager {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

            // The settings call is not awaited, so the manager is returned before the settings
            // have been applied.
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

            return RemoteConfigManager(firebaseRemoteConfig)
        }

        private fun initAnalytics(context: Context): AnalyticsManager {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            return AnalyticsManager(firebaseAnalytics)
        }
    }

    /**
     * Built on first use per application instance, with a 60-second read timeout and two
     * interceptors that both read `preferences`. Response bodies are converted with the shared
     * Gson, and the RxJava2 adapter lets service methods return RxJava types.
     */
    val tcsRestService: TcsRestService by lazy {
        val okHttpClient = with(OkHttpClient.Builder()) {
            readTimeout(60, TimeUnit.SECONDS)
            addInterceptor(TcsRestService.authInterceptor(preferences))
            addInterceptor(TcsRestService.stayAliveInterceptor(preferences))
            build()
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(ConnectionConstants.route("https://ws.fleetcard.example/tcs/rest/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        retrofit.create(TcsRestService::class.java)
    }

    /**
     * Relies on the companion `context`, so the first access must come after onCreate assigns it.
     */
    val preferences: ElraDorPreferences by lazy {
        ElraDorPreferences.getInstance(context)
    }

    override fun onCreate() {
        super.onCreate()

        MultiDex.install(this)

        // This assignment must come before every later step, since those steps reach the lazy
        // members that read `context`.
        context = applicationContext

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        // Runs before the first Timber call so that startup messages already reach the Crashlytics
        // tree.
        initLogging(firebaseCrashlytics)

        ElraDorPreferences.getInstance(applicationContext)

        Timber.d("Init Analytics %s", analyticsManager)

        // The stored "DynamicLinkPage" value is removed on every process start.
        preferences.delete("DynamicLinkPage")

        initImageLoader(applicationContext)

        // Only registers a listener, and the preference writes happen later when the task
        // completes; initPreferences does not wait for it.
        initFCMToken()
        initPreferences()
    }

    private fun initLogging(crashlytics: FirebaseCrashlytics) {
        // Every Timber call made after this point goes to this tree, which is given the INFO
        // priority and the Crashlytics instance.
        Timber.plant(CrashlyticsTree(Log.INFO, crashlytics));
    }

    private fun initImageLoader(context: Context) {
        // NORM_PRIORITY - 2 gives thread priority 3, and the disk cache holds 50 * 1024 * 1024 =
        // 52,428,800 bytes. Cache file names are MD5 hashes, and LIFO processing loads the most
        // recently requested images first.
        val config = ImageLoaderConfiguration.Builder(context)
            .threadPriority(Thread.NORM_PRIORITY - 2)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(Md5FileNameGenerator())
            .diskCacheSize(50 * 1024 * 1024)
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .build()

        ImageLoader.getInstance().init(config)
    }

    private fun initFCMToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.w(task.exception, "Could not determine FCM token")

                    // Fall back to the hardware id when no token is stored yet
                    val fcmToken = preferences.getString("fcmToken")
                    // With no stored token, both keys get the hardware id. With a token but a
                    // blank "PREFERENCE_FCM_ID", only that key is filled. When both are already
                    // present, nothing is written.
                    if (fcmToken.isNullOrBlank()) {
                        preferences.addOrUpdateString(
                            "fcmToken",
                            CommonUtility.getHardwareId()
                        )
                        preferences.addOrUpdateString(
                            "PREFERENCE_FCM_ID",
                            CommonUtility.getHardwareId()
                        )
                    } else if (preferences.getString("PREFERENCE_FCM_ID").isNullOrBlank()) {
                        preferences.addOrUpdateString(
                            "PREFERENCE_FCM_ID",
                            CommonUtility.getHardwareId()
                        )
                    }
                    return@OnCompleteListener
                }

                // On success both keys are overwritten; a missing token or id in the result falls
                // back to the hardware id.
                val token = task.result?.token ?: CommonUtility.getHardwareId()
                val deviceId = task.result?.id ?: CommonUtility.getHardwareId()

                preferences.addOrUpdateString("fcmToken", token)
                preferences.addOrUpdateString("PREFERENCE_FCM_ID", deviceId)
            })
    }

    private fun initPreferences() {
        // The empty value is seeded only when the key is absent, so an existing value, even an
        // empty one, is kept.
        if (preferences.getString("Amenities") == null) {
            preferences.addOrUpdateString("Amenities", "")
        }

        if (preferences.getString("Chains") == null) {
            preferences.addOrUpdateString("Chains", "")
        }
    }
}
