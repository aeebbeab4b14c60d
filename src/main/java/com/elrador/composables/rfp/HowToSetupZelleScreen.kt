/*
 * Builds one scrollable screen that explains how to set up Zelle: a feature header, numbered
 * qualification steps, a qualifying-banks section with a link to a fuller list, and a contact
 * section whose phone number and email can be tapped. HowToSetupZelleScreen is the only public
 * entry point, and it stacks the four private sections in a padded Column with LARGE_SPACE gaps.
 * The two link sections share one pattern. Each builds its text once with buildAnnotatedString and
 * tags the link spans with string annotations. Its ClickableText onClick then finds the annotation
 * at the tapped character offset to choose the action.
 */
package com.elrador.composables.rfp

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.elrador.composables.common.Dim
import com.pelvenex.clientApp.R

@Composable
fun HowToSetupZelleScreen() {

    // The start and end padding values are separate so each side can be tuned alone; the top uses
    // the small gap and the bottom the large one.
    val spacingSmall = Dim(8)
    val startPadding = Dim(12)
    val endPadding = Dim(12)
    val spacingLarge = Dim(16)

    // verticalScroll scrolls the whole page as one unit, so every section is composed at full
    // height. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = startPadding,
                top = spacingSmall, end = endPadding, bottom = spacingLarge
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        FeaturedProduct()
        Spacer(Modifier.height(Dim(LARGE_SPACE)))
        // The ids are resolved here because stringResource is itself composable, so the section
        // receives plain text.
        FindOutIfYouQualify(STEPS_TO_QUALIFY.map { stringResource(id = it) })
        Spacer(Modifier.height(Dim(LARGE_SPACE)))
        QualifiedBanksSection(QUALIFIED_BANKS)
        Spacer(Modifier.height(Dim(LARGE_SPACE)))
        ContactSection()
        Spacer(Modifier.height(Dim(LARGE_SPACE)))
    }
}

@Composable
private fun FeaturedProduct(){
    Text(
        text = stringResource(id = R.string.lbl_rfp_feature),
        fontSize = HEADER_TEXT_SIZE,
        fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(Dim(SMALL_SPACE)))
    Text(
        text = stringResource(id = R.string.benefits_of_rfp_feature)
    )
}
/**
 * Draws each step as a row with a circular badge whose number is the list index plus one, so a
 * three-item list shows 1, 2 and 3.
 */
@Composable
private fun FindOutIfYouQualify(
    stepsToQualify: List<String>
) {
    stepsToQualify.forEachIndexed { index, step ->
        if (index > 0) {
            // The spacer goes before every step except the first, so n steps get n minus 1 gaps
            // and no trailing space.
            Spacer(Modifier.height(Dim(LARGE_SPACE)))
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // clip comes before background so the fill is drawn inside the circle rather than as a
            // square.
            Box(
                modifier = Modifier
                    .size(Dim(8))
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.color_code_ffb700)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = (index + 1).toString(),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Text(
                text = step,
                modifier = Modifier.padding(
                    start = Dim(2)
                )
            )
        }
    }
}

/**
 * Shows the contact header and a sentence in which the phone number and email are tappable; a tap
 * dials or composes mail depending on which annotated span covers the tapped offset.
 */
@Composable
private fun ContactSection() {
    val context = LocalContext.current
    val hyperlinkColor = colorResource(id = R.color.hyperlink)

    // remember has no keys, so the annotated string, including the captured hyperlinkColor, is
    // built on first composition and reused after that.
    val contactText = remember {
        buildAnnotatedString {
            append("If you have any questions about Zelle® powered by blynk™, please contact us at ")

            // The annotation stores the raw value that the click handler later reads. It covers
            // exactly the characters appended before the matching pop.
            pushStringAnnotation(tag = CONTACT_PHONE_NUMBER_TAG, annotation = CONTACT_PHONE_NUMBER)
            withStyle(
                style = SpanStyle(
                    color = hyperlinkColor,
                )
            ) {
                append(CONTACT_PHONE_NUMBER)
            }
            // pop closes the phone annotation, so the following " or " text matches no tag.
            pop()

            append(" or ")

            pushStringAnnotation(tag = CONTACT_EMAIL_TAG, annotation = CONTACT_EMAIL)
            withStyle(
                style = SpanStyle(
                    color = hyperlinkColor,
                )
            ) {
                append(CONTACT_EMAIL)
            }
            pop()
        }
    }
    Text(
        text = stringResource(id = R.string.rfp_contact_header),
        fontSize = HEADER_TEXT_SIZE,
        fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(Dim(SMALL_SPACE)))
    ClickableText(
        text = contactText,
        onClick = { offset ->
            contactText.getStringAnnotations(CONTACT_PHONE_NUMBER_TAG, offset, offset).firstOrNull()?.let {
                // Passing the offset as both start and end returns only annotations covering that
                // one character. ACTION_DIAL opens the dialer with the number filled in rather
                // than placing the call.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.item}")))
            } ?: contactText.getStringAnnotations(CONTACT_EMAIL_TAG, offset, offset).firstOrNull()?.let {
                // Reached only when no phone annotation covers the offset, because the let above
                // returns non-null Unit on a hit. A tap on " or " matches neither tag and does
                // nothing.
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${it.item}")))
            }
        }
    )
}


/**
 * Shows the banks header and a sentence whose "full list here" span opens a web page, then one
 * bulleted row per entry in banks, in list order.
 */
@Composable
private fun QualifiedBanksSection(
    banks: List<String>
) {
    val uriHandler = LocalUriHandler.current
    val hyperlinkColor = colorResource(id = R.color.hyperlink)

    val qualifiedBanksText = remember {
        buildAnnotatedString {
            append("Zelle® is available from select banks. Please see below for a list of the most popular banks that offer Zelle®. If you don’t see your bank on the list, please the ")

            // Only this span is annotated, so taps anywhere else in the sentence find no
            // annotation and are ignored.
            pushStringAnnotation(tag = ZELLE_GETTING_STARTED_TAG, annotation = ZELLE_GETTING_STARTED_URL)
            withStyle(
                style = SpanStyle(
                    color = hyperlinkColor
                )
            ) {
                append("full list here")
            }
            pop()

            append(" or contact your bank to see if you qualify.")
        }
    }
    Text(
        text = stringResource(id = R.string.qualified_banks),
        fontSize = HEADER_TEXT_SIZE,
        fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(Dim(SMALL_SPACE)))
    ClickableText(
        text = qualifiedBanksText,
        onClick = { offset ->
            qualifiedBanksText.getStringAnnotations(ZELLE_GETTING_STARTED_TAG, offset, offset).firstOrNull()?.let {
                // The stored URL goes to the composition's UriHandler unchanged, instead of an
                // Intent built by hand as in ContactSection.
                uriHandler.openUri(it.item)
            }
        }
    )
    Spacer(Modifier.height(Dim(LARGE_SPACE)))
    // The start padding indents each bullet row relative to the sentence above it.
    banks.forEach { bank ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = Dim(SMALL_SPACE))
        ) {
            Text(text = stringResource(id = R.string.bullet))
            Spacer(Modifier.width(Dim(2)))
            Text(text = bank)
        }
        Spacer(Modifier.width(Dim(SMALL_SPACE)))
    }
}
/**
 * Holds resource ids rather than strings, so the text is resolved at display time; list order sets
 * the badge numbers.
 */
private val STEPS_TO_QUALIFY = listOf(
    R.string.zelle_qualification_1,
    R.string.zelle_qualification_2,
    R.string.zelle_qualification_3
)

/**
 * Each entry is shown verbatim, in this order, as one bullet row.
 */
private val QUALIFIED_BANKS = listOf(
    "JP Morgan ",
    "Chase Bank of America ",
    "Wells Fargo ",
    "US Bank ",
    "Frost ",
    "Plains Capital ",
    "Arvest"
)

/**
 * Each tag is paired with its value in ContactSection. A tag only needs to differ from the other
 * tag queried on the same string.
 */
val CONTACT_EMAIL = "contact@support.example"
val CONTACT_EMAIL_TAG = "CONTACT_EMAIL_TAG"
val CONTACT_PHONE_NUMBER = "555-010-0100"
val CONTACT_PHONE_NUMBER_TAG = "CONTACT_PHONE_NUMBER_TAG"

private val HEADER_TEXT_SIZE = 16.sp

/**
 * These values are passed to Dim: SMALL_SPACE for gaps under headers and beside bank rows, and
 * LARGE_SPACE between sections and between steps.
 */
private const val SMALL_SPACE = 1
private const val LARGE_SPACE = 4
/**
 * The tag and URL for the single link in QualifiedBanksSection; the URL is stored as the
 * annotation and opened as is.
 */
const val ZELLE_GETTING_STARTED_TAG = "ZELLE_GETTING_STARTED_TAG"
const val ZELLE_GETTING_STARTED_URL = "https://www.zellepay.com/get-started"
