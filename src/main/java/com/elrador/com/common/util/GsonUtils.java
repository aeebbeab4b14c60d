/*
 * Shared Gson instance that writes null fields as explicit JSON nulls.
 */
package com.elrador.com.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private GsonUtils() {

    }
}
