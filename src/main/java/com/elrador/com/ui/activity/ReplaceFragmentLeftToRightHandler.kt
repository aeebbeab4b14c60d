/*
 * A function object that takes a Fragment and does nothing when invoked.
 */
package com.elrador.com.ui.activity

import androidx.fragment.app.Fragment

object ReplaceFragmentLeftToRightHandler : (Fragment) -> Unit {
    override fun invoke(it: Fragment) {}
}
