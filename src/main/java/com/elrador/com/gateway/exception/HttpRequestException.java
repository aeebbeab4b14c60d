/*
 * Generic checked failure for an HTTP call that wraps the cause but reports only the localized
 * communication-error message. It carries no response body.
 */
package com.elrador.com.gateway.exception;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

public class HttpRequestException extends Exception {

    private static final long serialVersionUID = -2413629666163901633L;

    public HttpRequestException(Exception e) {
        super(e);
    }
    
    @Override
    public String getMessage() {
        return ElraDorApplication.getResString(R.string.communication_error);
    }
}
