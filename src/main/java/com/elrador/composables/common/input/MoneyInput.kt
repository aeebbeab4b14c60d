/*
 * Provides a single-line money text field that cleans each edit before passing it on. The caller
 * owns the text: it passes amount in and receives the cleaned string through onValueChanged. The
 * field shows only what the caller passes back. Display formatting is left to
 * visualTransformation, so the value stays a bare number string.
 */
package com.elrador.composables.common.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.elrador.composables.common.dollarTransformation

private val NUMBERS_AND_DECIMALS = Regex("[^0-9.]")

@Composable
fun MoneyInput(
    amount: String,
    onValueChanged: (String) -> Unit,
    maxLength: Int = Int.MAX_VALUE,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = dollarTransformation(),
) {
    val focusManager = LocalFocusManager.current

    // Strips all but digits and dots and keeps only the first two dot-separated pieces. Parsing
    // the whole part as Long drops leading zeros. At most two decimals are kept, then the result
    // is cut to maxLength; e.g. "$01,234.567.8" becomes "1234.56". A whole part that is empty or
    // does not parse as Long becomes empty, so ".5" stays ".5". The lambda is rebuilt only when
    // maxLength or onValueChanged change.
    val onValueChangedModified = remember(
        maxLength,
        onValueChanged,
    ) {
        { number: String ->
            val newAmount = number
                .replace(NUMBERS_AND_DECIMALS, "")
                .split(".")
                .takeIf { it.isNotEmpty() }
                ?.let { list ->
                    list.getOrNull(0)
                        ?.toLongOrNull()
                        ?.toString()
                        .orEmpty() + list.getOrNull(1)?.let { ".$it" }.orEmpty().take(3) // 0.00 maximum
                }
                .orEmpty()
                .take(maxLength)

            onValueChanged.invoke(newAmount)
        }
    }

    // The Done action clears focus, which hides the keyboard.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = amount,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
        isError = isError,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onValueChange = onValueChangedModified,
        singleLine = true,
    )
}
