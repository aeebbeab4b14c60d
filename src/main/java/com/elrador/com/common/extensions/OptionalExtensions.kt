/*
 * Replaces a null receiver with a fallback; the lambda form runs only on null.
 */
package com.elrador.com.common.extensions

fun <T> T?.default(func: () -> T) = this ?: func()
fun <T> T?.default(value: T) = this ?: value
