/*
 * Offset mapping that shifts only original-to-transformed offsets by value, clamped at zero.
 */
package com.elrador.composables.common

private class OriginalToTransformed(val value: Int) : SimpleOffset(originalToTransformed = value, transformedToOriginal = 0)
