/*
 * Supplies a listener that runs each requested navigation action immediately, with no condition.
 */
package com.elrador.com.ui.listener

object DefaultNavigationListener {
    @JvmStatic
    val instance: MenuNavigationListener = object : MenuNavigationListener {
        override fun onNavigationRequested(action: () -> Unit) = action()
    }
}
