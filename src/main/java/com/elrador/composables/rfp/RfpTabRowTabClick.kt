/*
 * Binds a tab index to onTabClick, so clicking a tab reports its position.
 */
package com.elrador.composables.rfp

private class RfpTabRowTabClick(
    private val onTabClick: (Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onTabClick(index)
    }
}
