/*
 * Shows a modal dialog that asks the user to confirm leaving a screen with unsaved information.
 * ConfirmNavigationDialog passes both callbacks to a private wrapper, which draws the Dialog and
 * Card and hands the callbacks on to the content. The continue button and any outside dismissal
 * both call onCancel, and only the leave button calls onConfirm. The two button labels are
 * top-level RowScope lambdas, so they can be passed directly as TextButton content.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.elrador.composables.common.Dim
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Declared as a RowScope lambda so it matches TextButton's content parameter; the string is
 * resolved and uppercased each time it composes.
 */
val leaveButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.leave).uppercase())
}

val continueButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.btn_continue).uppercase())
}

@Composable
fun ConfirmNavigationDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    PreviewableConfirmNavigationDialog(onConfirm = onConfirm, onCancel = onCancel)
}

@Composable
private fun PreviewableConfirmNavigationDialog(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Dismissal by back press or by a tap outside is routed to onCancel, so it behaves like
    // pressing continue and never triggers the navigation.
    Dialog(onDismissRequest = onCancel) {
        Card(
            shape = RoundedCornerShape(1.dp),
            elevation = Dim(2)
        ) {
            PreviewableConfirmNavigationDialogContent(
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        }
    }
}

/**
 * The dialog's title and its two buttons: continue stays on the screen, leave runs the navigation.
 */
@Composable
private fun PreviewableConfirmNavigationDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(modifier = Modifier.padding(Dim(4))) {
        Text(stringResource(R.string.Unsaved_Information), fontWeight = FontWeight.Bold)
        // With Arrangement.End both buttons sit at the right edge, continue first and leave last.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel, content = continueButtonText)
            TextButton(onClick = onConfirm, content = leaveButtonText)
        }
    }
}
