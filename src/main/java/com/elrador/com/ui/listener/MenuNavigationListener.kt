package com.elrador.com.ui.listener

/**
 * Lets a host intercept menu navigation, for example to defer or block it.
 */
interface MenuNavigationListener {
    /**
     * Called when a menu item requests navigation; the implementation decides
     * whether to run [navigationAction].
     */
    fun onNavigationRequested(navigationAction: () -> Unit)
}
