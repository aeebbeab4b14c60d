/*
 * Offset mapping that shifts only transformed-to-original offsets by value, clamped at zero.
 */
package com.elrador.composables.common

private class TransformedToOriginal(val value: Int) : SimpleOffset(originalToTransformed = 0, transformedToOriginal = value)
