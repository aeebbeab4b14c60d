/*
 * Holds cardless fueling config; visibility is View.VISIBLE only when visible is true and links is
 * non-empty, otherwise View.GONE.
 */
package com.elrador.com.data.remoteconfig

import android.view.View

data class CardlessFueling(
    val text: String,
    private val visible: Boolean,
    val links: List<CardlessFuelingLinks>?
) {
    val visibility: Int
        get() = if (visible && !links.isNullOrEmpty()) View.VISIBLE else View.GONE
}
