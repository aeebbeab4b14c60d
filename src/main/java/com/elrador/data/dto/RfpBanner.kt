package com.elrador.data.dto

/**
 * RFP Notification banner.
 */
data class RfpBanner(
    val id: String?,
    val message: String?,
    val style: String?,
    val sentiment: String?
)
