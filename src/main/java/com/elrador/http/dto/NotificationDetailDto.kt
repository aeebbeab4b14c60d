/*
 * Describes one notification, where item, link and item type may be null, and adds a separate meta
 * shape holding the unread total.
 */
package com.elrador.http.dto

import java.util.Date

data class NotificationDetailDto(
    val content: String,
    val dismissed: Boolean,
    val id: String,
    val itemType: String?,
    val itemId: String?,
    val link: String?,
    val read: Boolean,
    val sentDate: Date,
    val typeId: String
) {
    data class MetaDto(
        val totalUnread: Int
    )
}
