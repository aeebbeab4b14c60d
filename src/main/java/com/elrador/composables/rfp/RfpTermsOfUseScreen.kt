/*
 * Renders a scrollable terms screen: a bold title, two body paragraphs, an italic closing
 * statement, then a row with disagree and agree buttons that pass clicks to the caller's
 * callbacks. The public entry forwards both callbacks to a private composable whose no-op defaults
 * let it be called without arguments. The only state is the remembered scroll position.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrador.composables.common.Dim
import com.elrador.composables.common.matchingDisabledColors
import com.pelvenex.clientApp.R

/**
 * Both button labels use this one size, so the two labels stay consistent.
 */
internal val ZELLE_ACTION_BUTTONS_TEXT_SIZE = 11.sp

@Composable
fun RfpTermsOfUseScreen(onAgree: () -> Unit, onDisagree: () -> Unit) {
    RfpTermsOfUseScreenWithPreview(onAgree, onDisagree)
}

@Composable
private fun RfpTermsOfUseScreenWithPreview(
    onAgree: () -> Unit = {},
    onDisagree: () -> Unit = {}
) {
    val topPadding = Dim(8)
    val startPadding = Dim(12)
    val endPadding = Dim(12)
    val bottomPadding = Dim(16)
    // The scroll state is remembered, so the scroll offset survives recomposition.
    val scrollState = rememberScrollState()
    // Padding comes after verticalScroll, so it is part of the scrolled content and moves with the
    // text.
    val modifier = Modifier
        .verticalScroll(scrollState)
        .padding(
            start = startPadding,
            top = topPadding,
            end = endPadding,
            bottom = bottomPadding
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = stringResource(R.string.terms),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The gaps grow down the page, from Dim(1) to Dim(4) to Dim(8).
        Spacer(Modifier.height(Dim(1)))
        Text(text = stringResource(R.string.rfp_terms_of_use_paragraph_1))
        Spacer(Modifier.height(Dim(4)))
        Text(text = stringResource(R.string.rfp_terms_of_use_paragraph_2))
        Spacer(Modifier.height(Dim(8)))
        Text(
            text = stringResource(R.string.rfp_terms_of_use_closing_statement),
            fontStyle = FontStyle.Italic
        )
        Spacer(Modifier.height(Dim(8)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight(1f), so they split the width left after the 25.dp spacer; in
            // a 360dp row each button gets 167.5dp.
            Button(
                onClick = onDisagree,
                modifier = Modifier.weight(1f),
                colors = matchingDisabledColors(
                    backgroundColor = colorResource(R.color.color_code_626465),
                    contentColor = Color.White,
                    alpha = 0.42f,
                ),
            ) {
                Text(
                    text = stringResource(R.string.disagree),
                    fontSize = ZELLE_ACTION_BUTTONS_TEXT_SIZE,
                    maxLines = 1
                )
            }
            Spacer(Modifier.size(25.dp))
            Button(
                onClick = onAgree,
                modifier = Modifier.weight(1f),
                colors = matchingDisabledColors(
                    alpha = 0.42f,
                ),
            ) {
                Text(
                    text = stringResource(R.string.agree),
                    fontSize = ZELLE_ACTION_BUTTONS_TEXT_SIZE,
                    maxLines = 1,
                )
            }
        }
    }
}
