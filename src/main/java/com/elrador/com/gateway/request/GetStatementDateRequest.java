/*
 * Fetches the last statement's date from the REST service on an AsyncTask worker thread and hands
 * the result to a UI callback. doInBackground creates a RequestResponseHandler, registers this
 * object as its NetworkResponseListener and runs it. The handler then reports back through
 * onNetworkResponse or onNetworkError. A success is parsed into a StatementDateDTO under the
 * "data" key. Every failure becomes an onError call that carries a status code, an access-denied
 * flag and two display strings.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.StatementDateDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetStatementDateRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener stmtDateUiListener;
    private final String authorization;

    public GetStatementDateRequest(String authorization, RequestCallbackListener uiListener) {
        this.authorization = authorization;
        this.stmtDateUiListener = uiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        RequestResponseHandler handler = new RequestResponseHandler();

        String requestUrl = "https://ws.service.example/rest/statements/last";

        // The body is null and the type constant 1 is passed as it stands. The authorization
        // string goes to the handler unchanged, so it must already be in the form the service
        // expects.
        handler.createRequestTask(requestUrl, null, 1,
                authorization, this);

        // Results reach the caller only through the listener callbacks, which is why
        // doInBackground returns null.
        handler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Any exception here is logged and turned into onError with code 0 and access-denied
            // false, since there is no failing HTTP status. That includes a parse failure and an
            // exception thrown by the listener's own onResponseReceived.
            ResponseDTO stmtDTO = JsonResponseParser.parseResponse(response,
                    StatementDateDTO.class, "data");

            stmtDateUiListener.onResponseReceived(stmtDTO);
        } catch (Exception exception) {
            Timber.e(exception);
            stmtDateUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only when the parsed error code equals "AccessDenied" ignoring
            // case. A null message code falls back to the generic server-error string.
            stmtDateUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // This runs if parsing the error body or reading its fields throws. It still passes
            // the HTTP code, paired with the raw response message.
            stmtDateUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
