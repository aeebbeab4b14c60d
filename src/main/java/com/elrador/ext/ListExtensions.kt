package com.elrador.ext

/**
 * Like subList, but the bounds are clamped to the list, e.g. a 3-item list gives all 3 for
 * safeSubList(0, 5), and an empty list gives an empty list.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    val from = fromIndex.coerceIn(0, size)
    // toIndex is clamped at from, so toIndex below fromIndex yields an empty list, not an
    // exception.
    return subList(from, toIndex.coerceIn(from, size))
}
