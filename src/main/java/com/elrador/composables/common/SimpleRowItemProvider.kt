package com.elrador.composables.common

import androidx.compose.material.Text
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.composables.account.SimpleRowItem
import com.pelvenex.clientApp.R

/**
 * Preview data: one plain row and one row with a suffix composable showing a fixed amount.
 */
class SimpleRowItemProvider : PreviewParameterProvider<SimpleRowItem> {
  override val values =
    sequenceOf(
      SimpleRowItem(
        icon = R.drawable.credit_available_ico,
        title = R.string.credit_avilable,
      ),
      SimpleRowItem(
        icon = R.drawable.lifetime_savings_ico,
        title = R.string.last_statement_amount_due,
        suffix = {
          Text(text = "$12,300 >")
        },
      ),
    )
}
