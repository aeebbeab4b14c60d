/*
 * Describes a client's check settings: an amount limit, a check type and a rail provider. Gson
 * reads and writes the enums by their SerializedName labels, and the companion helpers handle
 * label, name and nullable conversions by hand.
 */
package com.elrador.http.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

data class ClientInfoDto(
    val checkAmountLimit: BigDecimal,
    val checkType: CheckTypeDto,
    val railProvider: RailProviderDto,
) {
    enum class CheckTypeDto {
        @SerializedName("Check Off Card") CHECK_OFF_CARD, @SerializedName("Money Code") MONEY_CODE;

        /**
         * Parses the argument by constant name, so "CHECK_OFF_CARD" matches while "Check Off Card"
         * throws IllegalArgumentException; null gives false.
         */
        infix fun equals(value: String?): Boolean = super.equals(value?.let { valueOf(it) })


        companion object {
            @JvmStatic
            fun fromJsonValue(jsonValue: String) = when (jsonValue) {
                "Check Off Card" -> CHECK_OFF_CARD
                "Money Code" -> MONEY_CODE
                else -> TODO("CheckType $jsonValue not supported")
            }

            @JvmStatic
            fun toJsonValue(checkType: CheckTypeDto) = when (checkType) {
                CHECK_OFF_CARD -> "Check Off Card"
                MONEY_CODE -> "Money Code"
            }
        }
    }

    enum class RailProviderDto {
        @SerializedName("EFS") EFS, @SerializedName("COMDATA") COMDATA;

        companion object {
            @JvmStatic
            fun nullableValueOf(value: String?): RailProviderDto? = if (value.isNullOrBlank()) null else {
                try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
