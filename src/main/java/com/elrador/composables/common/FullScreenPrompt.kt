/*
 * Builds a scrollable full-screen prompt made of an optional title and description followed by a
 * stack of caller-supplied action rows separated by dividers. FullScreenPrompt lays out the
 * header, then wraps each action lambda in horizontal padding with a divider after it.
 * ActionComponent is a clickable row pairing a bold label and a second line of text with a
 * trailing arrow image. YesActionComponent and NoActionComponent fill the bold label from the
 * yes/no string resources and pass everything else through.
 */
package com.elrador.composables.common

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvenex.clientApp.R

/**
 * Used by both the header column and each action box so header text and action rows line up
 * horizontally.
 */
private const val HORIZONTAL_PADDING = 12
private const val CONTENT_VERTICAL_SPACING = 6

@Composable
fun FullScreenPrompt(
    @StringRes title: Int?,
    @StringRes description: Int?,
    actions: List<@Composable () -> Unit>,
) {
    // The vertical scroll lets a long description or many actions scroll instead of being clipped.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Dim(8)),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dim(HORIZONTAL_PADDING))
        ) {
            // A null title skips both the text and its spacer, so no empty gap is left above the
            // description.
            title?.let {
                Text(
                    stringResource(title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(Dim(1)))
            }

            description?.let {
                Text(
                    stringResource(description)
                )

                Spacer(modifier = Modifier.size(Dim(CONTENT_VERTICAL_SPACING)))
            }
        }

        // The header divider is drawn only when a title or description is shown. With both null,
        // the first action sits at the top with no line above it; with a title and two actions,
        // three dividers are drawn.
        if(title != null || description != null){
            Divider(color = colorResource(id = R.color.color_code_e5), thickness = 1.dp)
        }

        actions.forEach { actionComposable ->
            Box(modifier = Modifier.padding(horizontal = Dim(HORIZONTAL_PADDING))) {
                actionComposable()
            }
            // Every action, including the last one, is followed by a divider, so the list always
            // ends with a line.
            Divider(color = colorResource(id = R.color.color_code_e5), thickness = 1.dp)
        }
    }
}

@Composable
fun ActionComponent(boldText: String, subtleText: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = Dim(4)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights split the row width 0.8 to 0.2 between the text column and the arrow image.
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = boldText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.size(Dim(1)))
            Text(text = subtleText)
        }

        Image(
            painter = painterResource(id = R.drawable.next_ico),
            contentDescription = subtleText,
            modifier = Modifier
                .weight(0.2f)
                .height(18.dp)
        )
    }
}

@Composable
fun YesActionComponent(
    subtleText: String,
    onClick: () -> Unit
) {
    // Positional arguments map in order to boldText, subtleText and onClick.
    ActionComponent(
        stringResource(R.string.btn_yes),
        subtleText,
        onClick
    )
}

@Composable
fun NoActionComponent(
    subtleText: String,
    onClick: () -> Unit
) {
    ActionComponent(
        stringResource(R.string.btn_no),
        subtleText,
        onClick
    )
}
