/*
 * Groups agreement date, token, signer details and initial amount; only initialRFPNote may be
 * null.
 */
package com.elrador.data.dto

data class RfpConfigurationRequest(
    val zelleAgreementSignedDate: String,
    val zelleToken: String,
    val accountHolderName: String,
    val authorizedSignature: String,
    val initialRFPAmount: Double,
    val initialRFPNote: String?
)
