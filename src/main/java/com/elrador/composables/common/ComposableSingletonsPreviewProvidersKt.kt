package com.elrador.composables.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds the preview content lambda as one shared instance.
 */
internal object ComposableSingletonsPreviewProvidersKt {
  /**
   * Sample price text shown inside a box.
   */
  internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
    Text("$28.14")
  }
}
