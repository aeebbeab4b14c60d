/*
 * A function object that forwards each call to the given fragment's onRfpMenuClicked.
 */
package com.elrador.com.ui.activity

import com.elrador.com.ui.fragment.RfpFragment

object RfpMenuClickHandler : (RfpFragment) -> Unit {
    override fun invoke(rfpFragment: RfpFragment) {
        rfpFragment.onRfpMenuClicked()
    }
}
