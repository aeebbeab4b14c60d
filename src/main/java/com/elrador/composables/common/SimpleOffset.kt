package com.elrador.composables.common

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.max

// Shifts offsets by a fixed amount in each direction, never going below zero.
internal open class SimpleOffset(private val originalToTransformed: Int, private val transformedToOriginal: Int) :
  OffsetMapping {
  /**
   * Clamped at zero, so a negative shift of 3 maps offset 1 to 0, not -2.
   */
  override fun originalToTransformed(offset: Int) = max(0, offset + originalToTransformed)

  /**
   * Same clamp as above; an upper bound against text length is not applied here.
   */
  override fun transformedToOriginal(offset: Int) = max(0, offset + transformedToOriginal)

  override fun toString() = "SimpleOffset: {$originalToTransformed, $transformedToOriginal}"
}
