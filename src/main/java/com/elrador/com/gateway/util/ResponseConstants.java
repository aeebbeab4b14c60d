package com.elrador.com.gateway.util;

/**
 * <h>ResponseConstants</h>
 * <p>
 * <p>Contains keys used when reading responses.</p>
 */
public class ResponseConstants {

    // KEY CONSTANTS
    public static final String KEY_ACTION_ERRORS = "errors";
}
