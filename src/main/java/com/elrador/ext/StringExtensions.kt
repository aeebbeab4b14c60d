package com.elrador.ext

import com.elrador.com.common.util.ProtectedConfigFileUtility

/**
 * Encrypts with the app's stored-credential cipher (ProtectedConfigFileUtility).
 */
fun String.encrypt(): String? = ProtectedConfigFileUtility.encrypt(this)

/**
 * Reverses [encrypt] (ProtectedConfigFileUtility).
 */
fun String.decrypt(): String? = ProtectedConfigFileUtility.decrypt(this)

/**
 * True for a number with no fractional part, e.g. "12", "12.0", "-3.00"; false for "12.5", "abc",
 * "" and infinities.
 */
fun String.isWholeNumberDouble(): Boolean {
    // Surrounding whitespace is allowed, so " 12 " counts as whole.
    val number = trim().toDoubleOrNull() ?: return false
    // "Infinity" parses and equals its own floor, so isFinite is what rejects it.
    return number.isFinite() && number == Math.floor(number)
}
