/*
 * Gives Gson a reusable type token that describes a list of strings.
 */
package com.elrador.com.ui.activity

import com.google.gson.reflect.TypeToken

object CheckForSameUserType : TypeToken<List<String>>()
