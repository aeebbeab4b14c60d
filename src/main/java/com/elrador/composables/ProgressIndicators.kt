/*
 * Shows a spinner in the given color, by default the theme's primary color, centered horizontally
 * near the top of all the space its parent allows.
 */
package com.elrador.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CenteredCircularProgressIndicator(
    color: Color = MaterialTheme.colors.primary
) {
    // Top alignment with 50 dp padding places the spinner 50 dp below the top edge instead of at
    // the vertical center.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CircularProgressIndicator(color = color)
    }
}
