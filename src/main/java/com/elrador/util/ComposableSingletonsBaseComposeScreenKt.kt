/*
 * Holds four composable lambdas as single shared instances: a centered progress indicator and an
 * "Error occurred" text, each also wrapped in MdcTheme by a second lambda.
 */
package com.elrador.util

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import com.elrador.composables.CenteredCircularProgressIndicator

@Suppress("ktlint")
internal object ComposableSingletonsBaseComposeScreenKt {

  val lambda1: (@Composable () -> Unit) = @Composable {
    CenteredCircularProgressIndicator()
  }

  /**
   * The function parameter is ignored; the body only renders lambda1 inside MdcTheme.
   */
  val lambda2: (@Composable (((Nothing) -> Unit) -> Unit)) = @Composable {
    MdcTheme(
      content = ComposableSingletonsBaseComposeScreenKt.lambda1
    )
  }

  val lambda3: (@Composable () -> Unit) = @Composable {
    Text(
      text = "Error occurred"
    )
  }

  /**
   * Same pattern as lambda2, wrapping lambda3's error text.
   */
  val lambda4: (@Composable (((Nothing) -> Unit) -> Unit)) = @Composable {
    MdcTheme(content = ComposableSingletonsBaseComposeScreenKt.lambda3)
  }
}
