/*
 * Describes a dialog's icon, title, message, optional error code and dismiss text, either as ready
 * text or as string resource ids, and turns either form into text so callers can render one shape.
 */
package com.elrador.composables.common

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class DialogDto {
  data class Strings(
    @DrawableRes val icon: Int,
    val title: String,
    val message: String,
    val errorCode: String? = null,
    val dismissText: String? = null,
  ) : DialogDto()

  data class Resources(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val errorCode: Int? = null,
    @StringRes val dismissText: Int? = null,
  ) : DialogDto()

  /**
   * Strings is returned as is; for Resources, title and message are always looked up, while
   * errorCode and dismissText stay null unless an id is given.
   */
  fun toStrings(context: Context) =
    when (this) {
      is Strings -> this
      is Resources ->
        Strings(
          icon,
          context.getString(title),
          context.getString(message),
          errorCode?.let { context.getString(it) },
          dismissText?.let { context.getString(it) },
        )
    }
}
