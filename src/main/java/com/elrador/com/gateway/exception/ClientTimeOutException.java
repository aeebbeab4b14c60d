/*
 * Wraps a caught exception as a checked timeout error with a fixed, localized message.
 */
package com.elrador.com.gateway.exception;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

public class ClientTimeOutException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClientTimeOutException(Exception e) {
        super(e);
    }

    /**
     * Ignores the cause's own text; the cause stays available through getCause().
     */
    @Override
    public String getMessage() {
        return ElraDorApplication
                .getResString(R.string.communication_error);
    }
}
