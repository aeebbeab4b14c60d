/*
 * Holds a file-private text constant for a card number clipboard label.
 */
package com.elrador.com.ui.adapter

private const val CLIP_LABEL = "Northwind Card#"
