/*
 * Holds a selectable pill value; size returns the mutable length field.
 */
package com.elrador.com.model

data class Pill(
    val value: String,
    var isSelected: Boolean,
    var length: Int
) {
    val size: Int
        get() = length
}
