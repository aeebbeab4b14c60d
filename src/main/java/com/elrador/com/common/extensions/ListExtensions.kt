/*
 * Lists every index where an element equals value, e.g. [a,b,a] gives [0,2].
 */
package com.elrador.com.common.extensions

fun <T> List<T>.indexOfAll(value: T): List<Int> =
    mapIndexedNotNull { index, t -> index.takeIf{ t == value } }
