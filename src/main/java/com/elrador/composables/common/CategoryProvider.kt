/*
 * Supplies five category strings for previews: four uppercase status names and a lowercase
 * "other".
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

class CategoryProvider : PreviewParameterProvider<String> {

    override val values = sequenceOf(
        "FAILED", "OPEN", "CLOSED_UNPAID", "CLOSED_PAID", "other"
    )

}
