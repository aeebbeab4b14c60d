/*
 * Holds the card status labels as compile-time string constants, not as an enum.
 */
package com.elrador.http.dto

object CardStatusDto {
    const val ACTIVE: String = "Active"
    const val LOST: String = "Lost"
    const val INACTIVE: String = "Inactive"
    const val CLEAR: String = "Clear"
    const val DELETED: String = "Deleted"
}
