/*
 * Renders a scrolling list of FAQ entries in which at most one answer is open at a time.
 * ZelleFaqScreen walks the FaqQuestion values in number order and keeps the one expanded question
 * in saveable state. It hands each row an expanded flag and a toggle callback. ExpandableQuestion
 * draws a numbered badge, the question text and an arrow, and shows its answer slot only while
 * expanded. The setup question gets its own answer with a tappable link opened through the
 * platform URI handler; every other answer renders its string resource through ComposeUtils.
 */
package com.elrador.composables.rfp

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrador.composables.common.ComposeUtils
import com.elrador.composables.common.Dim
import com.pelvenex.clientApp.R

private val QUESTION_TEXT_SIZE = 16.sp
private val EXPANSION_ICON_SIZE = 14.dp

@Composable
fun ZelleFaqScreen() {
    // A single nullable selection, rather than a flag per row, means opening one entry closes
    // whichever was open before. rememberSaveable keeps that choice across activity recreation.
    var expandedQuestion: FaqQuestion? by rememberSaveable { mutableStateOf<FaqQuestion?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // Sorting by number makes the screen order follow the number field, not declaration order:
        // entries declared with numbers 3, 1, 2 show as 1, 2, 3.
        FaqQuestion.values().asList().sortedBy { it.number }.forEach { question ->
            val questionNumber = question.number
            val questionText = question.question
            val isExpanded = expandedQuestion == question
            // The toggle receives the requested new state. True selects this question and false
            // clears the selection, so tapping the open entry collapses it and leaves none open.
            ExpandableQuestion(
                number = questionNumber,
                questionRes = questionText,
                expanded = isExpanded,
                answer = {
                    if (question == FaqQuestion.HowDoISetup) {
                        // Only the setup question needs a clickable link, so it bypasses the
                        // string-resource answer used by the rest.
                        HowDoISetUpZelleAnswer()
                    } else {
                        ComposeUtils.StyledText(text = ComposeUtils.textResource(id = question.answer))
                    }
                },
                toggleExpansion = { expandedQuestion = if (it) question else null }
            )
        }
    }
}

@Composable
private fun HowDoISetUpZelleAnswer() {
    val uriHandler = LocalUriHandler.current
    val hyperlinkColor = colorResource(id = R.color.hyperlink)
    // With no keys, the annotated string is built once while this composable stays in composition,
    // using the hyperlink color read on that first pass.
    val annotatedText = remember {
        buildAnnotatedString {
            append("Most major banks offer Zelle\u00ae. To see if your bank is a participating Zelle\u00ae bank, you can search ")
            // The annotation covers only the text appended before pop(), which is the word "here".
            // Its tag must match the tag looked up in onClick.
            pushStringAnnotation(tag = "ZELLE_GETTING_STARTED_TAG", annotation = "https://www.zellepay.com/get-started")
            withStyle(
                style = SpanStyle(
                    color = hyperlinkColor
                )
            ) {
                append("here")
            }
            pop()
            append(". Most bank websites offer a quick tutorial to get signed up for Zelle\u00ae on their website.")
        }
    }
    // onClick gets the tapped character offset. Querying with start equal to end returns only
    // annotations covering that character, so taps outside "here" find nothing and do nothing.
    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "ZELLE_GETTING_STARTED_TAG",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                uriHandler.openUri(it.item)
            }
        }
    )
}

@Composable
private fun ExpandableQuestion(
    number: Int,
    @StringRes questionRes: Int,
    expanded: Boolean,
    answer: @Composable () -> Unit,
    toggleExpansion: (Boolean) -> Unit
) {
    // The whole entry is clickable, including the answer area when shown. Each tap sends the
    // inverse of the current expanded flag.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { toggleExpansion(!expanded) }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = Dim(factor = 4), top = Dim(factor = 4), end = Dim(factor = 4)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(Dim(factor = 8))
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.color_code_ffb700)),
                contentAlignment = Alignment.Center
            ) {
                Text(text = number.toString(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // weight(1f) gives the question text all remaining width, so long questions wrap while
            // the arrow stays at the end edge.
            Text(
                text = stringResource(id = questionRes),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Dim(factor = 4)),
                fontSize = QUESTION_TEXT_SIZE,
                fontWeight = FontWeight.Bold
            )
            // The arrow turns 180 degrees while expanded, so one drawable serves both states.
            Image(
                painterResource(id = R.drawable.drop_down_arrow),
                contentDescription = stringResource(id = R.string.order_by_amount),
                modifier = Modifier
                    .size(EXPANSION_ICON_SIZE)
                    .rotate(if (expanded) 180f else 0f)
            )
        }
        // The start padding adds up to the question text's own left edge: row padding 4 plus badge
        // 8 plus text padding 4 gives 16 units on both rows.
        if (expanded) {
            // Answer is indented past the number badge and stops before the arrow icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dim(factor = 8) + Dim(factor = 4) + Dim(factor = 4), top = Dim(factor = 4), end = EXPANSION_ICON_SIZE + Dim(factor = 1) + Dim(factor = 4)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                answer.invoke()
            }
        }
        // The spacer and divider are drawn whether or not the entry is expanded, so every entry
        // ends with the same gap and separator line.
        Spacer(Modifier.height(Dim(factor = 4)))
        Divider(color = colorResource(id = R.color.divider_color), thickness = 1.dp)
    }
}
