/*
 * Fetches one rejected transaction on the AsyncTask background thread and reports to the listener
 * given at construction. doInBackground builds the query from the error id and sends a GET with
 * the authorization. RequestResponseHandler then calls onNetworkResponse or onNetworkError, which
 * parse the "data" object or a ResponseDTO and turn the reply into listener calls.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.RejectedTransactionsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * Fetches one rejected transaction (transaction error) by its id and delivers a
 * RejectedTransactionsDTO.
 */
public class GetRecentRejectedTransactionsDetails extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final String transactionErrorId;
    private final String authorization;
    private final RequestCallbackListener detailsUiListener;

    public GetRecentRejectedTransactionsDetails(String transactionErrorId, String authorization,
                                                RequestCallbackListener detailsUiListener) {
        this.transactionErrorId = transactionErrorId;
        this.authorization = authorization;
        this.detailsUiListener = detailsUiListener;
    }

    /**
     * An AsyncTask executes only once, so each fetch needs a new instance.
     */
    @Override
    protected Void doInBackground(Object... params) {
        String requestQuery = QueryRequestBuilder.formRejectedTransationDetailQuery(transactionErrorId);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery, null, 1,
                authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        // Code 0 in the catch marks a reply that arrived but could not be parsed. An exception
        // thrown by the listener's own onResponseReceived is caught here too, and onError follows
        // it.
        try {
            detailsUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, RejectedTransactionsDTO.class, "data"));
        } catch (Exception e) {
            Timber.e(e);
            detailsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The second argument is true only when the error code equals "AccessDenied", ignoring
            // case. The title falls back to the server_error text when no message code came back.
            // A null error code throws here and, like an unparsable body, drops to the catch.
            detailsUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // The fallback keeps the HTTP status, reports access denied as false and shows the
            // handler's response message.
            detailsUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
