/*
 * Holds one setup form's entered values, signature date, overall validity flag and a nullable Int
 * error for each of three fields.
 */
package com.elrador.composables.rfp

import java.util.Date

/**
 * Only isEmailIdentifier has no default, so every construction must pass it; all other fields
 * start null, and isValid starts false.
 */
data class RfpSetupFormData(
    val signatureDate: Date? = null,
    val accountHolderName: String? = null,
    val accountIdentifier: String? = null,

    val isEmailIdentifier: Boolean,
    val authorizedSignature: String? = null,
    val isValid: Boolean = false,
    val accountHolderNameError: Int? = null,
    val accountIdentifierError: Int? = null,
    val authorizedSignatureError: Int? = null,
)
