package com.elrador.data.dto

import java.util.Date

/**
 * Represents the configuration settings for the Blynk Request for Payment (RFP) feature.
 */
data class RfpConfiguration(
    val agreement: Date,
    val configurationEnabled: Boolean,
    val scheduledEnabled: Boolean,
    val token: String?
)
