/*
 * Supplies one Compose preview sample: a resource-based dialog with error code and no dismiss
 * text, so dismissText stays null after toStrings.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.pelvenex.clientApp.R

class DialogProvider : PreviewParameterProvider<DialogDto> {
  override val values =
    sequenceOf(
      DialogDto.Resources(
        icon = R.drawable.erorr_ico_mp,
        title = R.string.err_title_a9_server_error,
        message = R.string.err_msg_a9_server_error,
        errorCode = R.string.err_code_a9_server_error,
        dismissText = null,
      )
    )
}
