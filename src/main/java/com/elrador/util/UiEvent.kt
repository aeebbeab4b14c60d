package com.elrador.util

/**
 * Interface that represents events that are produced by the UI elements of a
 * screen.
 */
interface UiEvent
