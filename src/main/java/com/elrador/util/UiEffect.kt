package com.elrador.util

/**
 * Side effects for the UI. Used to send one time actions such as navigation,
 * information updates etc. Will be processed by the view if the UI consuming
 * them is active for the app to update.
 */
interface UiEffect
