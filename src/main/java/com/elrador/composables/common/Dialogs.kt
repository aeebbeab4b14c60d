/*
 * Shows a modal error or info dialog in Compose and turns API failures into the content for it.
 * The two public TcsDialog overloads wrap either plain strings or resource ids in a DialogDto and
 * pass it to the internal composable. That composable converts the DTO with toStrings and lays out
 * an icon, title, message, optional error code and a full-width dismiss button. networkErrorDialog
 * and apiErrorDialog pull an error body and HTTP code out of an ApiResult, and errorDialog picks
 * the dialog content from them.
 */
package com.elrador.composables.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.extensions.default
import com.elrador.http.dto.ErrorResponseDto
import com.elrador.util.ApiResult
import com.pelvenex.clientApp.R
import retrofit2.HttpException

@Composable
fun TcsDialog(@DrawableRes icon: Int, title: String, message: String, errorCode: String? = null, onDismiss: () -> Unit) {
	TcsDialog(DialogDto.Strings(icon, title, message, errorCode), onDismiss)
}

@Composable
fun TcsDialog(@DrawableRes icon: Int, @StringRes title: Int, @StringRes message: Int, @StringRes errorCode: Int? = null, onDismiss: () -> Unit) {
	TcsDialog(DialogDto.Resources(icon, title, message, errorCode), onDismiss)
}

@Composable
internal fun TcsDialog(
	@PreviewParameter(provider = DialogProvider::class) dto: DialogDto,
	onDismiss: () -> Unit = {}
) {
	// The conversion reads LocalContext, so it is redone against the current composition's context
	// on each recomposition.
	val strings = dto.toStrings(LocalContext.current)

	Dialog(onDismissRequest = onDismiss) {
		Card(
			shape = RoundedCornerShape(Dim(1)),
			elevation = Dim(2)
		) {
			Column {
				Column(
					modifier = Modifier
						.padding(
							start = Dim(4),
							top = Dim(4),
							end = Dim(4),
							bottom = Dim(1)
						),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					Image(painter = painterResource(strings.icon), contentDescription = strings.title)
					Spacer(modifier = Modifier.height(10.dp))
					Text(
						text = strings.title,
						color = colorResource(id = R.color.color_code_434748),
						fontSize = 15.sp
					)
					Spacer(modifier = Modifier.height(10.dp))
					Text(
						text = strings.message,
						modifier = Modifier.fillMaxWidth(),
						color = colorResource(id = R.color.color_code_5B676C),
						fontSize = 14.sp,
						textAlign = TextAlign.Center,
					)
					// The error-code row and its spacer appear only when errorCode is non-null;
					// the code is inserted as the format argument of the err_code_ string.
					strings.errorCode?.let {
						Spacer(modifier = Modifier.height(10.dp))
						Text(
							text = stringResource(id = R.string.err_code_, it),
							modifier = Modifier.fillMaxWidth(),
							color = colorResource(id = R.color.color_code_c2c2c2),
							fontSize = 12.sp,
							textAlign = TextAlign.End,
						)
					}
					Spacer(modifier = Modifier.height(10.dp))
				}
				// Both the button and the dialog's onDismissRequest call the same onDismiss, so
				// tapping the button and dismissing the dialog by other means have the same
				// effect.
				Button(
					onClick = onDismiss,
					modifier = Modifier.fillMaxWidth(),
					shape = RoundedCornerShape(0.dp),
				) {
					Text(text = strings.dismissText.default(stringResource(id = R.string.btn_ok)))
				}
			}
		}
	}
}

/**
 * No throwable is passed, so when this falls through to the fallback branch, nothing is recorded
 * to Crashlytics.
 */
fun networkErrorDialog(result: ApiResult.NetworkError) = errorDialog(
	error = result.responseBody,
	code = result.code,
	throwable = null
)

fun apiErrorDialog(result: ApiResult.Error): DialogDto {
	// Any exception that is not an HttpException gives null here, so both the parsed body and the
	// code are null and errorDialog takes its fallback branch.
	val exception = result.exception as? HttpException
	val errorBody = exception
		?.let {
			// A failure while reading or parsing the error body is caught and becomes null, which
			// leaves only the status code to choose the dialog.
			try {
				it.response()
					?.errorBody()
					?.string()
					?.let { eb -> ElraDorApplication.gson.fromJson(eb, ErrorResponseDto::class.java) }
			} catch (e: Exception) {
				null
			}
		}
	// Only the first entry of the server's errors list is shown.
	return errorDialog(errorBody?.errors?.firstOrNull(), exception?.code(), result.exception)
}

/**
 * Branches are checked in order, and a null code matches no range. For example, a parsed error
 * with code 404 shows the server's own title and message. With 503, the server text is ignored and
 * the fixed server-error resources are shown. With no parsed error at all, even a 500 lands in the
 * fallback.
 */
fun errorDialog(error: ErrorResponseDto.ErrorDto?, code: Int?, throwable: Throwable?) = when {
	error != null && (code == 401) -> DialogDto.Strings(
		icon = R.drawable.erorr_ico_mp,
		title = error.title,
		message = error.message,
	)
	error != null && code in (400..499) -> DialogDto.Strings(
		icon = R.drawable.erorr_ico_mp,
		title = error.title,
		message = error.message,
	)
	error != null && code in (500..999) -> DialogDto.Resources(
		icon = R.drawable.erorr_ico_mp,
		title = R.string.err_title_a9_server_error,
		message = R.string.err_msg_a9_server_error,
		errorCode = R.string.err_code_a9_server_error,
	)
	else -> {
		// Only this fallback branch reports the throwable to Crashlytics.
		throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
		DialogDto.Resources(
			icon = R.drawable.erorr_ico_mp,
			title = R.string.err_title_z1_internal_processing,
			message = R.string.err_msg_z1_internal_processing,
			errorCode = R.string.err_code_z1_internal_processing,
		)
	}
}
