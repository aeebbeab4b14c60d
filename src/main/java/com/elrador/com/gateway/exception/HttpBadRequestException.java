/*
 * Holds the raw response body of a failed request alongside its cause. RequestResponseHandler
 * turns a parseable body into code 400 and an unparseable one into 500.
 */
package com.elrador.com.gateway.exception;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

public class HttpBadRequestException extends Exception {

    StringBuffer response;

    private static final long serialVersionUID = 1L;

    public HttpBadRequestException(StringBuffer http_response, Exception e) {
        super(e);
        response = http_response;
    }

    public StringBuffer getResponse() {
        return response;
    }


    @Override
    public String getMessage() {
        return ElraDorApplication
                .getResString(R.string.communication_error);
    }

}
