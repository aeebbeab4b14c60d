/*
 * Carries the raw body of an unauthorized response plus the caught cause; the handler turns a JSON
 * body into the error's response object.
 */
package com.elrador.com.gateway.exception;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

public class HttpUnAuthorizedException extends Exception {

    StringBuffer response;

    private static final long serialVersionUID = 1;

    public HttpUnAuthorizedException(StringBuffer http_response, Exception e) {
        super(e);
        response = http_response;
    }

    public StringBuffer getResponse() {
        return response;
    }
    
    /**
     * Returns the fixed communication-error text.
     */
    @Override
    public String getMessage() {
        return ElraDorApplication.getResString(R.string.communication_error);
    }
}
