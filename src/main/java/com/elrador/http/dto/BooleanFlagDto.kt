/*
 * Enum with exactly two flag constants, Y and N.
 */
package com.elrador.http.dto

enum class BooleanFlagDto {
    Y,
    N
}
