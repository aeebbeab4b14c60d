package com.elrador.com.ui.fragment

/**
 * Argument key for the map type passed in the fragment's arguments.
 */
private const val ARG_MAP_TYPE = "ARG_MAP_TYPE"
