/*
 * Derives sizes as whole multiples of a base unit read from a dimension resource.
 */
package com.elrador.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.pelvenex.clientApp.R

@Composable
private fun _BASE_UNIT(): Dp {
  return dimensionResource(id = R.dimen.compose_base_unit)
}

/**
 * Dim(3) is three base units, e.g. 12dp if the unit is 4dp.
 */
@Composable fun Dim(factor: Int): Dp {
  return _BASE_UNIT() * factor
}
