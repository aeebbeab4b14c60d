package com.elrador.composables.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draws a line along each given side, inside the bounds and behind the content; start and end
 * follow the layout direction. A side with no Border, or a zero stroke width, gets no line.
 */
fun Modifier.border(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null,
): Modifier = drawBehind {
    // In right-to-left layouts the start border is drawn on the right edge.
    val left = if (layoutDirection == LayoutDirection.Ltr) start else end
    val right = if (layoutDirection == LayoutDirection.Ltr) end else start

    // A negative width is skipped too, because only widths above zero draw.
    left?.takeIf { it.strokeWidth > 0.dp }?.let { border ->
        val width = border.strokeWidth.toPx()
        // The stroke is centred on its line, so a half-width offset keeps it inside the bounds.
        // For example, a 4px line at x=2 covers 0 to 4.
        drawLine(border.color, Offset(width / 2, 0f), Offset(width / 2, size.height), width)
    }
    top?.takeIf { it.strokeWidth > 0.dp }?.let { border ->
        val width = border.strokeWidth.toPx()
        drawLine(border.color, Offset(0f, width / 2), Offset(size.width, width / 2), width)
    }
    right?.takeIf { it.strokeWidth > 0.dp }?.let { border ->
        val width = border.strokeWidth.toPx()
        drawLine(border.color, Offset(size.width - width / 2, 0f), Offset(size.width - width / 2, size.height), width)
    }
    bottom?.takeIf { it.strokeWidth > 0.dp }?.let { border ->
        val width = border.strokeWidth.toPx()
        drawLine(border.color, Offset(0f, size.height - width / 2), Offset(size.width, size.height - width / 2), width)
    }
}
