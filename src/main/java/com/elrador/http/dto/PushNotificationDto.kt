/*
 * Holds a notification's profile id, details id and alert text; @Parcelize generates the
 * Parcelable code.
 */
package com.elrador.http.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushNotificationDto(val profileId : String , val detailsId : String ,  val alert: String)  : Parcelable
