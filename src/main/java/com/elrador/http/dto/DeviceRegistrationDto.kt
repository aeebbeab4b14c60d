/*
 * Groups the request and response shapes for device registration. The request needs only a token;
 * every other field has a default, and several of those defaults are read from the running
 * device's build info.
 */
package com.elrador.http.dto

import android.os.Build

object DeviceRegistrationDto {
    data class Request(
        val deviceToken: String,
        val deviceType: String = "android",
        val authorizedForChecks: String = BooleanFlagDto.Y.name,
        val deviceName: String = Build.MODEL,
        val devicePlatform: String = "ANDROID",
        val deviceModel: String = Build.MODEL,
        val deviceVersion: String = Build.VERSION.RELEASE
    )

    /**
     * Here enabled is the typed flag, while authorizedForChecks stays a nullable string.
     */
    data class Response(
        val id: String,
        val enabled: BooleanFlagDto,
        val deviceType: String,
        val deviceToken: String?,
        val type: String,
        val authorizedForChecks: String?,
    )
}
