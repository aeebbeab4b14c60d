/*
 * Bridges Compose and classic Android views. One helper puts the banner composable into an
 * existing ComposeView, while the others read resource text and show it through a CustomTextView
 * hosted in AndroidView.
 */
package com.elrador.composables.common

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.elrador.com.ui.customview.CustomTextView
import com.elrador.com.ui.viewmodels.BannerViewModel
import com.pelvenex.clientApp.R

object ComposeUtils {

    fun setBannerContent(composeView: ComposeView, bannerViewModel: BannerViewModel) {
        composeView.setContent {
            TcsBanner(bannerViewModel)
        }
    }

    @Composable
    fun textResource(id: Int): CharSequence {
        // getText keeps any styling spans in the string resource, which is why the result is a
        // CharSequence rather than a String.
        return LocalContext.current.resources.getText(id)
    }

    @Composable
    fun StyledText(
        text: CharSequence,
        modifier: Modifier = Modifier,
        textColor: Int = R.color.color_code_black,
        textSize: Int = R.dimen.text_size
    ) {
        // The factory runs only once, so later changes to textColor or textSize are not applied;
        // update runs again on recomposition and keeps the text current.
        AndroidView(
            factory = { context ->
                CustomTextView(context).apply {
                    setTextColor(context.getColor(textColor))
                    // COMPLEX_UNIT_PX is used because getDimension already returns pixels, which
                    // avoids scaling the size a second time.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSize)
                    )
                }
            },
            modifier = modifier,
            update = { it.text = text }
        )
    }
}
