/*
 * Reads typed values from Firebase Remote Config for each Config entry. Construction activates
 * cached values, then starts a fetch once activation completes, even after a failure. Fetched
 * values are not activated here, so getConfig keeps returning the cached ones until a later
 * activate call.
 */
package com.elrador.logic

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

class RemoteConfigManager(
    private val remoteConfig: FirebaseRemoteConfig
) {

    init {
        remoteConfig.activate()
            .addOnFailureListener {
                Timber.e(it, "Failed to activate cached Remote Config values.")
            }.addOnCompleteListener {
                Timber.d("Successfully activated cached Remote Config values.")
                remoteConfig.fetch()
                    .addOnSuccessListener {
                        Timber.d("Successfully fetched remote config values.")
                    }.addOnFailureListener {
                        Timber.e(it, "Failed to fetched Remote Config")
                    }
            }
    }


    private val gson by lazy { Gson() }

    fun loadDefaults() {
        // Each entry's configName maps to its defaultValue, so getValue falls back to it when
        // neither fetched nor cached data holds that key.
        remoteConfig.setDefaultsAsync(
            Config.values().map { it.configName to it.defaultValue }.toMap()
        )
    }

    fun <T> getSimpleConfig(config: Config): T {
        return getConfig<T>(config)!!
    }

    fun <T> getConfig(config: Config, clazz: Class<T>? = null): T? {
        val firebaseValue = remoteConfig.getValue(config.configName)
        Timber.d("Remote Config ($config): $firebaseValue")
        return when (config.type) {
            // Turns literal backslash-n pairs in the stored text into real line breaks.
            ConfigType.STRING -> firebaseValue.asString().replace("\\n", "\n")
            ConfigType.LONG -> firebaseValue.asLong()
            ConfigType.DTO -> {
                try {
                    gson.fromJson(firebaseValue.asString(), clazz)
                } catch (e: Exception) {
                    Timber.e(e, "Invalid Remote Config: %s", config)
                    null
                }
            }
        } as? T
    }
}
