@file:JvmName("SimpleRowItemKt")

package com.elrador.composables.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrador.composables.common.Dim
import com.elrador.composables.common.SimpleRowItemProvider

private val ICON_SIZE = 42.dp

/**
 *
 * A composable function that displays a simple row item with a image,
 * text, and an optional trailing content.
 *
 * @param modifier The modifier to be applied to this row item.
 * @param startImage The image resource ID shown at the start of the row.
 * @param text The string resource ID of the row's text.
 * @param endContent Optional trailing content to be displayed in this row item.
 *
 **/
@Composable
fun SimpleRowItemComponent(
    modifier: Modifier = Modifier,
    startImage: Int,
    text: Int,
    endContent: (@Composable BoxScope.() -> Unit)? = null
) {
    // Wraps the loose arguments in a SimpleRowItem so both overloads share one layout.
    SimpleRowItemComponent(
        modifier = modifier,
        rowItem = SimpleRowItem(
            startImage = startImage,
            text = text,
            endContent = endContent
        )
    )
}

/**
 *
 * A composable function that displays a simple row item with a image,
 * text, and an optional trailing content.
 *
 * @param modifier The modifier to be applied to this row item.
 * @param rowItem The data model containing the image resource ID, text
 * resource ID, and optional trailing content to be displayed in this row item.
 *
 **/
@Composable
fun SimpleRowItemComponent(
    modifier: Modifier = Modifier,
    @PreviewParameter(SimpleRowItemProvider::class) rowItem: SimpleRowItem
) {
    // One padding value keeps icon, text and trailing gaps equal.
    val padding = Dim(4)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row text doubles as the image's content description, so screen readers announce the
        // label.
        Image(
            painter = painterResource(id = rowItem.startImage),
            contentDescription = stringResource(id = rowItem.text),
            modifier = Modifier
                .size(ICON_SIZE)
                .padding(start = padding)
        )

        Text(
            text = stringResource(id = rowItem.text),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = padding),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 14.sp
            )
        )

        // Trailing content slot
        rowItem.endContent?.let { content ->
            Box(
                modifier = Modifier.padding(end = padding)
            ) {
                // The lambda runs inside the Box's scope, so the caller can use BoxScope modifiers
                // such as align.
                content()
            }
        }
    }
}
