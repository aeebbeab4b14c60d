/*
 * Holds seven fixed composable lambdas that render a title and button labels, each stored once in
 * a JvmField so every caller reuses one instance rather than building a new lambda on each
 * recomposition. Six take a RowScope receiver, so they fit a Row-based content slot such as a
 * Material button's, while lambda_1 has no receiver. Most labels come from string resources, and
 * lambda_7 upper-cases its resolved text.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R

public object ComposableSingletonsRfpLandingScreen {
  /**
   * Lambda 1 (Title)
   */
  @JvmField
  public val lambda_1: @Composable () -> Unit = {
    Text(text = "Title")
  }

  /**
   * Lambda 2 (Dismiss Button)
   */
  @JvmField
  public val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = "Dismiss")
  }

  /**
   * Lambda 3 (Skip Button)
   */
  @JvmField
  public val lambda_3: @Composable RowScope.() -> Unit = {
    if (LocalInspectionMode.current) {
      // In a preview or inspection tool LocalInspectionMode is true, so a literal label is shown
      // without resolving a string resource.
      Text(text = "Skip")
    } else {
      Text(text = stringResource(R.string.skip_for_testing))
    }
  }

  /**
   * Lambda 4 (Update Zelle Token Button)
   */
  @JvmField
  public val lambda_4: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.update_zelle_token))
  }

  /**
   * Lambda 5 (Setup Button)
   */
  @JvmField
  public val lambda_5: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.setup_zelle))
  }

  /**
   * Lambda 6 (Redo Setup Button)
   */
  @JvmField
  public val lambda_6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.redo_setup))
  }

  /**
   * Lambda 7 (Okay Button, upper-cased label)
   */
  @JvmField
  public val lambda_7: @Composable RowScope.() -> Unit = {
    val text: String = stringResource(R.string.okay)
    Text(text = text.uppercase())
  }

  /**
   * These internal accessors return the same stored instances as the public fields, so both paths
   * share one lambda object.
   */
  internal fun getLambda_1(): @Composable () -> Unit = lambda_1

  internal fun getLambda_2(): @Composable RowScope.() -> Unit = lambda_2

  internal fun getLambda_3(): @Composable RowScope.() -> Unit = lambda_3

  internal fun getLambda_4(): @Composable RowScope.() -> Unit = lambda_4

  internal fun getLambda_5(): @Composable RowScope.() -> Unit = lambda_5

  internal fun getLambda_6(): @Composable RowScope.() -> Unit = lambda_6

  internal fun getLambda_7(): @Composable RowScope.() -> Unit = lambda_7
}
