/*
 * Models patch operations as a sealed hierarchy in which each subclass passes its fixed op name to
 * the base constructor, so callers supply only path, value or from.
 */
package com.elrador.http.dto

sealed class PatchOperationDto(val op: String) {

    data class Add<T>(val path: String, val value: T) : PatchOperationDto("add")

    data class Remove(val path: String) : PatchOperationDto("remove")

    data class Replace<T>(val path: String, val value: T) : PatchOperationDto("replace")

    data class Copy(val path: String, val from: String) : PatchOperationDto("copy")

    data class Move(val path: String, val from: String) : PatchOperationDto("move")

    data class Test<T>(val path: String, val value: T) : PatchOperationDto("test")
}
