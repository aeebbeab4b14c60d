/*
 * Supplies two SimpleRowItem preview samples from drawable and string resource ids: one with only
 * an image and text, and one that also passes an endContent composable showing a fixed amount.
 */
package com.elrador.composables.common

import androidx.compose.material.Text
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.composables.account.SimpleRowItem
import com.pelvenex.clientApp.R

class SimpleRowItemProvider : PreviewParameterProvider<SimpleRowItem> {
  override val values =
    sequenceOf(
      SimpleRowItem(
        startImage = R.drawable.credit_available_ico,
        text = R.string.credit_avilable,
      ),
      SimpleRowItem(
        startImage = R.drawable.lifetime_savings_ico,
        text = R.string.last_statement_amount_due,
        endContent = {
          Text(text = "$12,300 >")
        },
      ),
    )
}
