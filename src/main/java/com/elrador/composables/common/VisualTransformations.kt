package com.elrador.composables.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows an amount such as "1234.5" as "$1,234.5"; with [groupThousands] false, as "$1234.5". An
 * empty field stays empty so its placeholder shows.
 */
fun dollarTransformation(groupThousands: Boolean = true): VisualTransformation = VisualTransformation { text ->
    val integerDigits = text.text.indexOf('.').let { if (it < 0) text.length else it }
    // integerDigits counts the characters before the first '.', or all of them when there is none.
    // For example, "1234.5" gives 4.
    insertBefore(text) { index ->
        val sign = if (index == 0) "$" else ""
        // A comma goes where a multiple of three integer digits follows. With 4 digits only index
        // 1 qualifies, giving "$1,234.5". Index 0 is excluded, so no comma follows the sign.
        val comma = if (groupThousands && index in 1 until integerDigits && (integerDigits - index) % 3 == 0) "," else ""
        sign + comma
    }
}

/**
 * Shows up to ten digits as a US phone number while typing, e.g. "1234567890" as
 * "(123) 456-7890" and "1234" as "(123) 4".
 */
fun phoneTransformation(): VisualTransformation = VisualTransformation { text ->
    insertBefore(text) { index ->
        when (index) {
            0 -> "("
            // Separators only come before a character, so "123" shows as "(123" until a fourth
            // digit is typed.
            3 -> ") "
            6 -> "-"
            else -> ""
        }
    }
}

/**
 * Builds the shown text by putting [separatorBefore] (index) in front of each original character,
 * with the cursor mapping between both texts: a cursor before an original character sits after
 * its separator, and a cursor inside a separator maps to the character that follows it.
 */
private fun insertBefore(text: AnnotatedString, separatorBefore: (Int) -> String): TransformedText {
    val original = text.text
    val shown = StringBuilder()
    // Has one slot per cursor position, including the position after the last character.
    val originalToShown = IntArray(original.length + 1)
    val shownToOriginal = ArrayList<Int>()
    original.forEachIndexed { index, char ->
        separatorBefore(index).forEach { separatorChar ->
            shown.append(separatorChar)
            // A cursor on a separator character maps to the original character that follows it.
            shownToOriginal.add(index)
        }
        originalToShown[index] = shown.length
        shown.append(char)
        shownToOriginal.add(index)
    }
    // The end maps to the end. No separator can trail, because separators only come before
    // characters.
    originalToShown[original.length] = shown.length
    shownToOriginal.add(original.length)

    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int =
            originalToShown[offset.coerceIn(0, original.length)]

        override fun transformedToOriginal(offset: Int): Int =
            shownToOriginal[offset.coerceIn(0, shown.length)]
    }
    return TransformedText(AnnotatedString(shown.toString()), offsetMapping)
}
