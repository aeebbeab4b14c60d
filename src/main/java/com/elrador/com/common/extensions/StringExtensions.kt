/*
 * Trims a string, turning null or blank input into null; or swaps null for a fallback.
 */
package com.elrador.com.common.extensions

fun String?.trimToNull() = this?.trim()?.takeIf { it.isNotBlank() }

@Deprecated("Use OptionalExtensions.default")
fun String?.or(value: String) = this ?: value
