/*
 * Shows a confirmation screen with an icon, a title and a message chosen by string resource, and a
 * help block at the bottom whose phone number and email open the dialer or a mail app when tapped.
 * Two public entry points pass different title and message pairs into one shared private layout.
 * That layout ends with the clickable contact text. The contact text is built once as an annotated
 * string, and its tagged ranges are looked up again at tap time to decide which intent to launch.
 */
package com.elrador.composables.rfp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrador.composables.common.Dim
import com.pelvenex.clientApp.R

@Composable
fun PaymentPendingScreen() {
    // Passes the pending title with the RFP final-steps message, so RfpSuccessScreen's defaults
    // are not used here.
    RfpSuccessScreen(R.string.rfp_pending, R.string.final_steps_for_rfp)
}

@Composable
fun SetupAlmostDoneScreen() {
    // Passes the same pair as RfpSuccessScreen's defaults, but explicitly.
    RfpSuccessScreen(R.string.setup_almost_done, R.string.final_steps_for_setup)
}

/**
 * Lays out the content top-down in a column padded by 36 dp and filling the screen. The title
 * resource serves both as the visible heading and as the icon's content description.
 */
@Composable
private fun RfpSuccessScreen(
    @StringRes title: Int = R.string.setup_almost_done,
    @StringRes message: Int = R.string.final_steps_for_setup
) {
    Column(
        modifier = Modifier
            .padding(36.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dim(10)))
        // The icon is tinted black whatever colors the drawable itself has.
        Image(
            painter = painterResource(id = R.drawable.rfp_success_icon),
            contentDescription = stringResource(title),
            modifier = Modifier.size(120.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
        Spacer(modifier = Modifier.height(Dim(4)))
        Text(
            text = stringResource(id = title),
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp
        )
        Spacer(modifier = Modifier.height(Dim(4)))
        // Capped at 232 dp so that long messages wrap into a centered block as wide as the contact
        // text below.
        Text(
            text = stringResource(id = message),
            modifier = Modifier.widthIn(min = 0.dp, max = 232.dp),
            textAlign = TextAlign.Center
        )
        // This weighted spacer takes all leftover height, which pushes the help heading and the
        // contact section to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.need_help),
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(Dim(2)))
        FindOutMoreSection()
    }
}

@Composable
private fun FindOutMoreSection() {
    val context = LocalContext.current
    val color = colorResource(id = R.color.hyperlink)
    // remember keeps one annotated string across recompositions, so onClick queries the same
    // instance that ClickableText displays.
    val findOutMoreString = remember {
        buildAnnotatedString {
            append("Find out more information, call: ")
            // The annotation holds the raw number, which the tap handler reads back. Push and pop
            // bracket only the styled number, so only that text counts as the phone range.
            pushStringAnnotation(tag = CONTACT_PHONE_NUMBER_TAG, annotation = CONTACT_PHONE_NUMBER)
            withStyle(SpanStyle(color = color)) {
                append(CONTACT_PHONE_NUMBER)
            }
            pop()
            append(" or email ")
            pushStringAnnotation(tag = CONTACT_EMAIL_TAG, annotation = CONTACT_EMAIL)
            withStyle(SpanStyle(color = color)) {
                append(CONTACT_EMAIL)
            }
            pop()
        }
    }

    ClickableText(
        modifier = Modifier.widthIn(min = 0.dp, max = 232.dp),
        text = findOutMoreString,
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            // A tap on the phone number opens the dialer, a tap on the e-mail opens the mail app
            var annotations = findOutMoreString.getStringAnnotations(CONTACT_PHONE_NUMBER_TAG, offset, offset)
            if (annotations.isNotEmpty()) {
                // The phone tag is checked first. A tap outside both ranges finds nothing in
                // either lookup and does nothing.
                try {
                    context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL with a "tel:" URI only fills in the number in the dialer; it
                        // does not place the call.
                        data = Uri.parse("tel:" + annotations[0].item)
                    })
                } catch (e: ActivityNotFoundException) {
                    // No dialer app is installed; the tap does nothing.
                }
            } else {
                // Reached only when the offset lies outside the phone range. The ranges cannot
                // overlap because the phone annotation is popped before " or email " is appended.
                annotations = findOutMoreString.getStringAnnotations(CONTACT_EMAIL_TAG, offset, offset)
                if (annotations.isNotEmpty()) {
                    try {
                        // ACTION_SENDTO with a "mailto:" URI is handled by email apps, with the
                        // address from the annotation as the recipient.
                        context.startActivity(Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:" + annotations[0].item)
                        })
                    } catch (e: ActivityNotFoundException) {
                        // No mail app is installed; the tap does nothing.
                    }
                }
            }
        }
    )
}
