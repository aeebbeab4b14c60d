/*
 * Lays out a padded block with a bold title, a body line and the caller's annotated contact text,
 * then a divider and a right-aligned OK button. Taps on the annotated text go to
 * AnnotatedTextClickHandler, which uses the passed Context to start the dialer or mail activity.
 * The OK button only calls onDismiss.
 */
package com.elrador.composables.rfp

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrador.composables.common.Dim
import com.pelvenex.clientApp.R

/**
 * Keeps no state of its own, so the caller decides both the contact text and what dismissal does.
 */
@Composable
internal fun SetupAlmostDoneContent(
    annotatedText: AnnotatedString,
    context: Context,
    onDismiss: () -> Unit,
) {
    // The outer column has no padding, so the divider spans the full width while only the inner
    // text block is padded.
    Column {
        Column(modifier = Modifier.padding(Dim(6))) {
            Text(
                text = stringResource(id = R.string.setup_almost_done),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(Dim(4)))

            Text(
                text = stringResource(id = R.string.final_steps_for_setup),
                fontSize = 16.sp,
                style = MaterialTheme.typography.body1,
            )

            Spacer(modifier = Modifier.height(Dim(6)))

            // The handler is built from the same annotatedText that is drawn, so the offsets it
            // checks match the rendered string.
            ClickableText(
                text = annotatedText,
                style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
                onClick = AnnotatedTextClickHandler(annotatedText, context),
            )
        }

        Divider(
            color = colorResource(id = R.color.divider_color),
            thickness = 1.dp,
        )

        // fillMaxWidth gives Arrangement.End room to push the single button to the right edge.
        // Without it, the row would wrap the button and the arrangement would have no effect.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dim(4)),
        ) {
            // android.R.string.ok is the platform's OK label, so no app string resource is needed.
            TextButton(
                onClick = onDismiss,
                content = { Text(text = stringResource(id = android.R.string.ok)) },
            )
        }
    }
}
