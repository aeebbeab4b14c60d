/*
 * Renders a scrollable Zelle account setup form from the supplied RfpSetupForm state without
 * holding any state of its own. Every edit builds a copy of formData with one field changed and
 * passes it to onFormUpdated, so the caller must feed the new state back in for the screen to
 * change. Validation errors arrive as string resource ids on formData and are shown under their
 * fields. A two-sided phone/email toggle picks which identifier field is shown, and Continue hands
 * the current data to onFormSubmitted only while formData.isValid is true.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrador.com.common.extensions.default
import com.elrador.com.ui.viewmodels.rfp.RfpContract
import com.elrador.composables.common.Dim
import com.elrador.composables.common.RfpSetUpFormProvider
import com.elrador.composables.common.matchingDisabledColors
import com.elrador.composables.common.phoneTransformation
import com.pelvenex.clientApp.R

/**
 * Upper bound on stored phone digits; extra digits, typed or pasted, are dropped by take().
 */
private const val PHONE_NUMBER_LENGTH = 10
/**
 * Matches every character that is not an ASCII digit, so replacing matches with "" leaves only
 * digits.
 */
private val NOT_NUMBERS = Regex("[^0-9]")
/**
 * Spacing multipliers passed to Dim() for the gaps between headers, fields and error lines.
 */
private const val SMALL_SPACE = 1
private const val LARGE_SPACE = 2
private val HEADER_TEXT_SIZE = 16.sp
private val BOX_IDENTIFIER_HEIGHT = 50.dp

/**
 * Public entry point that forwards its arguments unchanged to the private implementation.
 */
@Composable
fun RfpSetupFormScreen(
    @PreviewParameter(RfpSetUpFormProvider::class) state: RfpContract.State.RfpSetupForm,
    onFormUpdated: (RfpSetupFormData) -> Unit,
    onFormSubmitted: (RfpSetupFormData) -> Unit,
    onZelleFaqClick: () -> Unit
) {
    RfpSetupFormScreenWithPreview(
        form = state,
        onFormUpdated = onFormUpdated,
        onFormSubmitted = onFormSubmitted,
        onZelleFaqClick = onZelleFaqClick
    )
}

/**
 * The callbacks default to no-ops so the screen can be rendered from a form state alone, as the
 * PreviewParameter provider does.
 */
@Composable
private fun RfpSetupFormScreenWithPreview(
    @PreviewParameter(RfpSetUpFormProvider::class) form: RfpContract.State.RfpSetupForm,
    onFormUpdated: (RfpSetupFormData) -> Unit = {},
    onFormSubmitted: (RfpSetupFormData) -> Unit = {},
    onZelleFaqClick: () -> Unit = {}
) {

    val keyboard = LocalFocusManager.current
    // A state with no formData falls back to an empty form with the email side selected, so the
    // email field is shown first.
    val formData = form.formData ?: RfpSetupFormData(isEmailIdentifier = true)

    // Colors for the phone/email Zelle selector custom toggle
    val selectedColors = Color.Black to colorResource(id = R.color.color_code_fdb913)
    val unselectedColors = Color.White to colorResource(id = R.color.color_code_c4c4c4)
    // The left box is the phone side, so it takes the selected colors only when isEmailIdentifier
    // is false.
    val leftColor = if (formData.isEmailIdentifier) unselectedColors else selectedColors
    // The right box is the email side and starts selected, matching the email default above.
    var rightColor = selectedColors
    if (formData.isEmailIdentifier.not()) {
        // Phone is selected, so the email side is shown unselected
        rightColor = unselectedColors
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 4.Dim(), vertical = 8.Dim())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.setup_form),
            fontSize = HEADER_TEXT_SIZE,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(SMALL_SPACE.Dim()))
        Text(
            text = stringResource(id = R.string.pleae_review_and_complete_zelle_account_details)
        )

        // Passing null draws an empty error line plus spacer, giving the intro the same gap as the
        // fields below.
        addErrorTextAndFieldSpacer(null)

        Text(
            text = stringResource(id = R.string.account_holder_name),
            fontWeight = FontWeight.Bold
        )
        // A null name shows as empty text. The field only displays what comes back in the next
        // state, so if onFormUpdated does not update that state, typing appears to do nothing.
        OutlinedTextField(
            value = formData.accountHolderName.default(""),
            onValueChange = { updated -> onFormUpdated(formData.copy(accountHolderName = updated)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = stringResource(id = R.string.account_holder_name)) },
            isError = formData.accountHolderNameError != null,
            keyboardActions = KeyboardActions(onDone = { keyboard.clearFocus() }),
            singleLine = true
        )

        addErrorTextAndFieldSpacer(formData.accountHolderNameError)

        Text(
            text = stringResource(id = R.string.zelle_account_identifier),
            fontSize = HEADER_TEXT_SIZE,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(SMALL_SPACE.Dim()))

        Text(text = stringResource(id = R.string.zelle_account_identifier_explained))

        Spacer(modifier = Modifier.height(LARGE_SPACE.Dim()))

        // Custom toggle email and phone
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SMALL_SPACE.Dim()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Phone half of the toggle. It is clickable only while email is selected, so tapping
            // the side that is already active does nothing. Switching also clears
            // accountIdentifier, so an email address is never carried into the phone field or the
            // reverse.
            Box(modifier = Modifier
                .weight(1f)
                .height(BOX_IDENTIFIER_HEIGHT)
                .clip(RoundedCornerShape(topStart = 1.Dim(), bottomStart = 1.Dim()))
                .background(leftColor.second)
                .let {
                    if (formData.isEmailIdentifier) it.clickable {
                        onFormUpdated(formData.copy(accountIdentifier = null, isEmailIdentifier = false))
                    } else it
                }, contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.phone),
                    color = leftColor.first
                )
            }
            // Email half, mirroring the phone half: clickable only while phone is selected, and
            // switching back clears the identifier.
            Box(modifier = Modifier
                .weight(1f)
                .height(BOX_IDENTIFIER_HEIGHT)
                .clip(RoundedCornerShape(topEnd = 1.Dim(), bottomEnd = 1.Dim()))
                .background(rightColor.second)
                .let {
                    if (formData.isEmailIdentifier.not()) it.clickable {
                        onFormUpdated(formData.copy(accountIdentifier = null, isEmailIdentifier = true))
                    } else it
                }, contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.email),
                    color = rightColor.first
                )
            }
        }

        // Only one identifier field exists at a time, and both read and write the same
        // accountIdentifier and accountIdentifierError.
        if (formData.isEmailIdentifier) {
            OutlinedTextField(
                value = formData.accountIdentifier.default(""),
                onValueChange = {
                    onFormUpdated(formData.copy(accountIdentifier = it))
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = stringResource(id = R.string.email)) },
                isError = formData.accountIdentifierError != null,
                keyboardActions = KeyboardActions(onDone = { keyboard.clearFocus() }),
                singleLine = true
            )
        } else {
            // Input is reduced to digits and then cut to PHONE_NUMBER_LENGTH before it is stored.
            // For example, "(555) 123-4567 8" becomes "55512345678", and take(10) keeps
            // "5551234567". phoneTransformation changes only how those digits are drawn; the state
            // always holds bare digits.
            OutlinedTextField(
                value = formData.accountIdentifier.default(""),
                onValueChange = {
                    onFormUpdated(
                        formData.copy(
                            accountIdentifier = it.replace(
                                NOT_NUMBERS,
                                ""
                            ).take(PHONE_NUMBER_LENGTH)
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = stringResource(id = R.string.phone)) },
                isError = formData.accountIdentifierError != null,
                visualTransformation = phoneTransformation(),
                keyboardActions = KeyboardActions(onDone = { keyboard.clearFocus() }),
                singleLine = true
            )
        }

        // The identifier error sits under whichever identifier field is currently shown.
        addErrorTextAndFieldSpacer(formData.accountIdentifierError)

        Text(
            text = stringResource(id = R.string.authorized_signature),
            fontWeight = FontWeight.Bold
        )
        OutlinedTextField(
            value = formData.authorizedSignature.default(""),
            onValueChange = { onFormUpdated(formData.copy(authorizedSignature = it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = stringResource(id = R.string.authorized_signature)) },
            isError = formData.authorizedSignatureError != null,
            keyboardActions = KeyboardActions(onDone = { keyboard.clearFocus() }),
            singleLine = true
        )

        addErrorTextAndFieldSpacer(formData.authorizedSignatureError)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The button does no validation of its own: its enabled state comes only from
            // formData.isValid, and a click passes the exact formData that was rendered.
            Button(
                onClick = { onFormSubmitted(formData) },
                enabled = formData.isValid,
                colors = matchingDisabledColors(alpha = 0.42f),
                content = { Text(text = stringResource(id = R.string.continue_lbl).uppercase()) },
            )

        }

        // Fixed gap before the FAQ link, larger than the LARGE_SPACE used between fields.
        Spacer(modifier = Modifier.height(10.Dim()))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Opens the Zelle FAQ through the caller's callback; this screen handles no navigation
            // itself.
            TextButton(
                onClick = onZelleFaqClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(id = R.color.hyperlink)
                ),
                content = { Text(text = stringResource(id = R.string.open_zelle_faq)) }
            )
        }

    }
}

/**
 * Draws an error line and a spacer after every field even when there is no error. The empty
 * caption Text still takes a line, so the form does not shift when an error appears or clears.
 */
@Composable
private fun addErrorTextAndFieldSpacer(stringResId: Int?) {
    ErrorText(stringResId)
    Spacer(modifier = Modifier.height(LARGE_SPACE.Dim()))
}

/**
 * A null id becomes an empty string, so the Text is always composed and keeps its padding and
 * height.
 */
@Composable
private fun ErrorText(stringResId: Int?) {
    Text(
        text = stringResId?.let { stringResource(it) }.default(""),
        modifier = Modifier.padding(start = 2.Dim(), top = 1.Dim(), bottom = 1.Dim()),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}
