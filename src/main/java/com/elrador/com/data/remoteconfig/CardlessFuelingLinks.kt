/*
 * Holds one link entry's label, URL, optional analytics event name and optional description.
 */
package com.elrador.com.data.remoteconfig

data class CardlessFuelingLinks(
    val text: String,
    val url: String,
    val analyticsEvent: String?,
    val description: String?
)
