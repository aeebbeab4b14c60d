/*
 * Downloads one statement's PDF document description on an AsyncTask worker thread and passes it
 * to a UI callback. doInBackground builds a query path from the statement id and the
 * authorization, then runs a RequestResponseHandler with this object as listener. On success the
 * raw response JSON is mapped to a PdfDocumentDTO and wrapped by hand in a successful ResponseDTO.
 * Errors follow the same parsed-body-then-fallback reporting as the other requests in this
 * package.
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
import com.elrador.com.model.PdfDocumentDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetStatementsPDFRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener stmtPdfUiListener;
    private final String authorization;
    /**
     * The statement id is only used to build the query path in doInBackground, so it must be set
     * before execute is called.
     */
    private final String statementId;

    public GetStatementsPDFRequest(String statementId, RequestCallbackListener uiListener, String authorization) {
        this.authorization = authorization;
        this.stmtPdfUiListener = uiListener;
        this.statementId = statementId;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The authorization goes into the query, so no authorization header is passed
        String queryUrl = QueryRequestBuilder.formGetStatementsPDFQuery(statementId, authorization);
        RequestResponseHandler handler = new RequestResponseHandler();
        // The builder returns a path relative to the REST root, so it is appended after the
        // trailing slash. Type constant 4 is passed as it stands, unlike the 1 used by the plain
        // fetches here.
        handler.createRequestTask("https://ws.service.example/rest/" + queryUrl, null, 4,
                null, this);

        handler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Unlike the other requests, the whole response object is converted from its string
            // form instead of being read under a "data" key. PdfDocumentDTO must therefore match
            // the top-level JSON.
            PdfDocumentDTO pdfDocumentDTO = new Gson().fromJson(response.getResponseObject().toString(), PdfDocumentDTO.class);
            // The wrapper is built manually and marked successful so the listener gets a
            // ResponseDTO, just as it would from JsonResponseParser.
            ResponseDTO responseDTO = new ResponseDTO();
            responseDTO.setResponseObj(pdfDocumentDTO);
            responseDTO.setSuccess(true);
            stmtPdfUiListener.onResponseReceived(responseDTO);
        } catch (Exception exception) {
            Timber.e(exception);
            // Reached when the Gson conversion fails or the listener itself throws. It reports
            // code 0 and access-denied false.
            stmtPdfUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // Access-denied is true only for the error code "AccessDenied" in any letter case. A
            // missing message code is replaced by the server-error string.
            stmtPdfUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // If the error body cannot be parsed or its fields throw, the HTTP code is still
            // reported with the response message.
            stmtPdfUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
