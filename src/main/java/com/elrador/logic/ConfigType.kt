/*
 * Kinds of value a Config entry can declare. The DTO entry holds JSON text.
 */
package com.elrador.logic

enum class ConfigType {
    STRING,
    LONG,
    DTO
}
