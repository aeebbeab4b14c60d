/*
 * Supplies three sample banner states to Compose previews: a yellow pending warning, a green
 * completion notice and a red failure notice, each with its own icon, color and message. Only the
 * first sets iconTint, so the other two take whatever default State.Default declares.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.com.ui.viewmodels.BannerContract
import com.elrador.data.dto.Rfp
import com.pelvenex.clientApp.R
import java.util.Date
import kotlin.sequences.sequenceOf

class BannerProvider : PreviewParameterProvider<BannerContract.State.Default> {

    val rfp= Rfp(0,Date(),"","",
    "","","","TCS")


    /**
     * A preview using this provider renders once per element in this order: pending, complete,
     * then failed.
     */
    override val values = sequenceOf(
        BannerContract.State.Default(
            icon = R.drawable.ic_baseline_warning_24,
            iconTint = R.color.color_code_2d2c2c,
            text = "Payment Request pending - Please complete the Zelle® Request through your bank.",
            color = R.color.rfp_banner_yellow,
            animatedReset = false,
            dismissible = false

        ),
        BannerContract.State.Default(
            icon = R.drawable.happy_ico_up,
            text = "Payment Request complete - Check Historic Zelle® Payment for more details.",
            color = R.color.rfp_banner_green,
            animatedReset = false,
            dismissible = false
        ),
        BannerContract.State.Default(
            icon = R.drawable.close_btn,
            text = "Payment Request failed - Please try again.",
            color = R.color.rfp_banner_red,
            animatedReset = false,
            dismissible = false
        ),
    )
}
