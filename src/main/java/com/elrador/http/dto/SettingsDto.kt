/*
 * Settings whose numeric limits are held as strings; roadside phone may be absent.
 */
package com.elrador.http.dto

data class SettingsDto(
    val timeoutInMinutes: String,
    val reportPageLimit: String,
    val isComdataOtcSupported: Boolean,
    val roadsideAssistancePhone: String?
)
