/*
 * Provides a dismiss callback whose invocation has no effect.
 */
package com.elrador.composables.rfp

internal object SetupAlmostDoneDialogDismiss : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
