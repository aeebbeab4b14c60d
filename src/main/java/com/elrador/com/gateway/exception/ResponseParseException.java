package com.elrador.com.gateway.exception;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

/**
 * Unlike the HTTP exceptions, getMessage is not overridden, so the text passed to the constructor
 * is what callers see.
 */
public class ResponseParseException extends Exception {
    private static final long serialVersionUID = 2L;

    public ResponseParseException() {
        // With no arguments the message is the internal error text, resolved once when the
        // exception is built.
        super (ElraDorApplication.getResString(R.string.err_msg_internal_error));
    }

    /**
     * @param message the error message to set
     */
    public ResponseParseException(String message) {
        super (message);
    }

    /**
     * @param e the {@link Exception}
     */
    public ResponseParseException(Exception e) {
        super (e);
    }

}
