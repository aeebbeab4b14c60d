package com.elrador.com.ui.fragment

// TODO: Externalize this
const val NULL_PLACE_HOLDER = "--"
