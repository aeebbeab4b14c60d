/*
 * Lists the two ways a user can sign in: credentials or PIN.
 */
package com.elrador.logic

enum class LoginMethod {
    CREDENTIALS,
    PIN
}
