/*
 * Sends an issue-check request from an AsyncTask background thread and reports the outcome to a
 * RequestCallbackListener. The constructor captures the DTO, the UI listener and the authorization
 * value. doInBackground serializes the DTO with Gson into a JSON body and hands it, with the query
 * path, to a RequestResponseHandler that calls back into this object. On success the "data" field
 * is parsed and passed to onResponseReceived. On error the "errors" array is parsed and passed to
 * onError, with a generic oops message if parsing fails.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.CreateAccountErrorsDTO;
import com.elrador.com.model.IssueCheckDTO;
import com.elrador.com.model.IssueMoneyCodeDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class SendIssueCheckRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener sendIssueCheckUiListener;
    private final IssueCheckDTO issueCheckDTO;
    private final String authorization;

    public SendIssueCheckRequest(IssueCheckDTO issueCheck, RequestCallbackListener sendIssueCheckUiListener, String authorization) {
        this.sendIssueCheckUiListener = sendIssueCheckUiListener;
        this.issueCheckDTO = issueCheck;
        this.authorization = authorization;
    }

    /**
     * The varargs are ignored and null is returned, so nothing reaches onPostExecute. Results
     * reach the UI only through the NetworkResponseListener callbacks, which is why this object is
     * the last argument to createRequestTask.
     */
    @Override
    protected Void doInBackground(Object... objects) {

        String query = QueryRequestBuilder.formSendIssueCheckQuery();

        String postData = new Gson().toJson(issueCheckDTO);

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/" + query, postData, 3, authorization, this);
        requestResponseHandler.processRequest();

        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, IssueMoneyCodeDTO.class, "data");
            sendIssueCheckUiListener.onResponseReceived(responseDTO);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            // An exception from parsing, or from onResponseReceived itself, lands here. The UI is
            // then told of the failure with code 0 and the fixed internal-error text.
            sendIssueCheckUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            // Unlike the other requests in this document, the error body is read as a
            // CreateAccountErrorsDTO array under the "errors" key. The three-argument onError
            // overload receives the message code (or the server_error string when that code is
            // null), the details and the whole parsed DTO.
            ResponseDTO responseDTO = JsonResponseParser.parseListResponse(response, CreateAccountErrorsDTO[].class, "errors");
            sendIssueCheckUiListener.onError(responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    responseDTO.getErrorMsgDetails(), responseDTO);
        } catch (Exception e) {
            // This fallback runs when the error body cannot be parsed. It passes the response's
            // own code and message instead of server-supplied text.
            sendIssueCheckUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }

    }
}
