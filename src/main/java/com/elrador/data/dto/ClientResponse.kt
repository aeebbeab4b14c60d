package com.elrador.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents a response for a registered client.
 */
data class ClientResponse(
    val name: String,
    @SerializedName("blynkConfiguration") val rfpConfiguration: RfpConfiguration,
    val cashAndChecksConfiguration: CashAndChecksConfiguration
)
