/*
 * Collects an amount and an optional memo for a new payment request, then hands them to onSubmit.
 * Three saveable state values (a dirty flag, the amount text and the memo text) survive
 * recomposition and configuration changes. Every composition runs getRfpValidationMessage on the
 * amount text. Its result is shown under the field only after the user has typed. The submit
 * button uses the raw validity, so it stays disabled even before any input. On submit the parsed
 * amount, the memo and setupFormData are passed through unchanged.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelvenex.clientApp.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp

import com.elrador.com.common.extensions.default
import com.elrador.composables.common.Dim
import com.elrador.composables.common.dollarTransformation
import com.elrador.composables.common.matchingDisabledColors
import com.elrador.composables.common.input.MoneyInput

val amountLabel: @Composable () -> Unit = { Text("Amount") }

val optionalMemoLabel: @Composable () -> Unit = { Text("Optional Memo") }

val initiateRfpButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.initiate_rfp),
        textAlign = TextAlign.Center
    )
}

// set a floor and ceiling for money input
private const val MIN_RFP = 1.00
/**
 * Both bounds are inclusive: getRfpValidationMessage rejects only values strictly below MIN_RFP or
 * strictly above MAX_RFP.
 */
private const val MAX_RFP = 50000.00

// max number of characters in the money input field
private const val MAX_RFP_TEXT_LENGTH = 8

// output validation message string, or null if valid
private fun getRfpValidationMessage(inputText: String): String? {
    val inputDouble = inputText.toDoubleOrNull()

    // Checks run in order: missing, then below the floor, then above the ceiling. For example,
    // "0.50" gives "Amount is below minimum", "50000.01" gives "Amount exceeds limit", and "1" or
    // "50000" return null.
    return if (inputDouble == null) {
        "Amount is required"
    } else {
        if (inputDouble < MIN_RFP) {
            "Amount is below minimum"
        } else {
            if (inputDouble > MAX_RFP) {
                "Amount exceeds limit"
            } else {
                null
            }
        }
    }
}

// limit memo string length
private const val MAX_MEMO_TEXT_LENGTH = 100

@Composable
fun IssueRfpScreen(
    setupFormData: RfpSetupFormData? = null,
    onSubmit: (amount: Double, memo: String, data: RfpSetupFormData?) -> Unit = { _, _, _ -> },
) {
    // keep track of whether the user has made an input; avoids input fields being marked with error at program start
    val isAmountInputDirty = rememberSaveable { mutableStateOf(false) }
    val amountInput = rememberSaveable { mutableStateOf("") }
    val memoInput = rememberSaveable { mutableStateOf("") }

    // This is not remembered; it is recomputed from the current amount text on every
    // recomposition, so it always matches what is typed.
    val rfpValidationMessage = getRfpValidationMessage(amountInput.value)

    // Validity ignores the dirty flag, so the submit button follows it even while the error text
    // is hidden.
    val isAmountValid = rfpValidationMessage == null

    // only show error message once the user has typed into the amount field
    val amountValidationMessage =
        if (isAmountValid || !isAmountInputDirty.value) {
            // On first display the amount is "", which is invalid, but the dirty flag is false, so
            // this branch gives null and the field is not marked red.
            null
        } else {
            rfpValidationMessage
        }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(Dim(4))
    ) {
        Text(
            text = stringResource(R.string.issue_payment_request),
            modifier = Modifier.padding(bottom = Dim(1)),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )

        Text(
            text = stringResource(R.string.issue_rfp_instructions),
            modifier = Modifier.padding(bottom = Dim(2))
        )

        // This literal is shown to the user separately from MAX_RFP, so the two must be changed
        // together.
        Text(
            text = stringResource(R.string.issue_rfp_max_amount, "$50,000.00"),
            modifier = Modifier.padding(bottom = Dim(4))
        )

        Text(
            text = stringResource(R.string.amount_of_rfp_label),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            modifier = Modifier.padding(bottom = Dim(1))
        )

        // Every change stores the new text and marks the field dirty, which lets an error appear
        // from the first edit on.
        MoneyInput(
            amount = amountInput.value,
            onValueChanged = { newCentsInput: String ->
                amountInput.value = newCentsInput
                isAmountInputDirty.value = true
            },
            maxLength = MAX_RFP_TEXT_LENGTH,
            trailingIcon = {
                // only show exit button if the value is invalid (clear button)
                if (amountValidationMessage != null) {
                    Image(painter = painterResource(id = R.drawable.ic_red_close_24),
                        contentDescription = stringResource(R.string.amount_of_rfp_label),
                        // for the 'x' to clean the input
                        modifier = Modifier.clickable {
                            // The text is cleared and the dirty flag reset together, so the
                            // emptied field goes back to the neutral start state instead of
                            // showing "Amount is required".
                            amountInput.value = ""
                            isAmountInputDirty.value = false
                        }
                    )
                }
            },
            isError = amountValidationMessage != null,
            visualTransformation = dollarTransformation(false)
        )

        // error message if exists, else empty string
        val usNumParam = amountValidationMessage.default("")
        // The Text is composed even when the message is empty, so its padding stays in place
        // whether or not an error shows.
        Text(
            text = usNumParam,
            modifier = Modifier.padding(
                start = Dim(2),
                // add spacing between previous textfield and this message
                top = Dim(1),
                // add spacing between this message and the next textfield
                bottom = Dim(1)
            ),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.error
        )

        Text(
            text = stringResource(R.string.memo),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = Dim(1))
        )

        val modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dim(2))

        // set keyboard to display done button
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

        // define what happens when input field receives a done action
        val focusManager = LocalFocusManager.current
        // Pressing Done on the keyboard only clears focus; it does not submit the form.
        val onDone: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
        val keyboardActions = KeyboardActions(onDone = onDone)

        // memo input is limited to MAX_MEMO_TEXT_LENGTH characters
        OutlinedTextField(
            value = memoInput.value,
            onValueChange = { newMemo: String ->
                if (newMemo.length <= MAX_MEMO_TEXT_LENGTH) {
                    // An edit that would go past the limit is dropped as a whole, not truncated.
                    // For example, pasting 10 characters into a 95-character memo leaves the memo
                    // unchanged.
                    memoInput.value = newMemo
                }
            },
            enabled = true,
            readOnly = false,
            placeholder = { Text(text = stringResource(R.string.memo)) },
            maxLines = 5,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            modifier = modifier
        )

        val buttonModifier = Modifier
            .padding(vertical = Dim(4))
            .fillMaxWidth()
        Row(
            modifier = buttonModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {
                    onSubmit(
                        /*amount*/amountInput.value.toDouble(),
                        /*memo*/memoInput.value,
                        setupFormData
                    )
                },
                colors = matchingDisabledColors(alpha = 0.42f),
                // dis/en-able button
                enabled = isAmountValid
            ) {
                Text(text = stringResource(R.string.issue_payment_request))
            }
        }
    }
}
