/*
 * Retrieves the signed-in user's address on an AsyncTask worker thread. doInBackground builds the
 * query, runs a RequestResponseHandler with this object as listener, and relies on the handler
 * calling back onNetworkResponse or onNetworkError. A success parses the "data" element into a
 * UserAddressDTO for the UI listener. Failures become onError calls carrying the HTTP code, an
 * access-denied flag and display strings.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.UserAddressDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetUserAddressRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener userAddrsUiListener;
    private final String authorization;

    public GetUserAddressRequest(RequestCallbackListener userAddrsUiListener, String authorization) {
        this.authorization = authorization;
        this.userAddrsUiListener = userAddrsUiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        String requestQuery = getRequestQuery();
        RequestResponseHandler handler = new RequestResponseHandler();
        handler.createRequestTask("https://ws.service.example/rest/" + requestQuery, null, 1,
                authorization, this);

        handler.processRequest();
        return null;
    }

    /**
     * This wraps the fixed builder query, so the request carries no parameters beyond the
     * authorization.
     */
    private String getRequestQuery() {
        return QueryRequestBuilder.formGetUserAddressQuery();
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Only the "data" element is mapped to UserAddressDTO. A parse failure, or an
            // exception from the listener's own callback, is logged and reported as onError with
            // code 0.
            ResponseDTO addressDTO = JsonResponseParser.parseResponse(response,
                    UserAddressDTO.class, "data");

            userAddrsUiListener.onResponseReceived(addressDTO);
        } catch (Exception exception) {
            Timber.e(exception);
            userAddrsUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only for the error code "AccessDenied" ignoring case. When the
            // message code is null, the generic server-error string is shown instead.
            userAddrsUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // This fallback runs when the error body cannot be parsed or its fields throw. It
            // still reports the HTTP code, paired with the response message.
            userAddrsUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
