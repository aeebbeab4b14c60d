/*
 * Requests the user's name and phone details on an AsyncTask worker thread and passes them to a UI
 * callback. doInBackground appends the user-details query to the REST root and runs a
 * RequestResponseHandler with this object registered as listener. A successful reply is parsed
 * under the "data" key into a UserNameandPhoneDTO. Failures are reported through onError, first
 * from the parsed error body and otherwise from generic strings.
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
import com.elrador.com.model.UserNameandPhoneDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetUserNameandPhoneRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener nameAndPhoneUiListener;
    private final String authorization;

    public GetUserNameandPhoneRequest(RequestCallbackListener nameandPhoneUiListener, String authorization) {
        this.authorization = authorization;
        this.nameAndPhoneUiListener = nameandPhoneUiListener;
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
     * The query comes from formGetUserDetailsQuery and has no arguments, so the authorization
     * alone selects whose details are returned.
     */
    private String getRequestQuery() {
        return QueryRequestBuilder.formGetUserDetailsQuery();
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The "data" element is mapped to UserNameandPhoneDTO. If that throws, or the listener
            // throws, the catch sends onError with code 0 and access-denied false.
            ResponseDTO nameandPhoneDTO = JsonResponseParser.parseResponse(response,
                    UserNameandPhoneDTO.class, "data");

            nameAndPhoneUiListener.onResponseReceived(nameandPhoneDTO);
        } catch (Exception exception) {
            Timber.e(exception);
            nameAndPhoneUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // Access-denied is flagged only when the error code equals "AccessDenied" in any case.
            // A null message code falls back to the server-error string.
            nameAndPhoneUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // Reached when parsing the error body or reading its fields throws. The HTTP code is
            // kept and the response message becomes the detail.
            nameAndPhoneUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
