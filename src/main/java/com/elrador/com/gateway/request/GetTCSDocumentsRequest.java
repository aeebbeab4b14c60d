/*
 * Fetches the list of TCS documents on an AsyncTask worker thread and reports it to a UI callback.
 * doInBackground appends the builder's query path to the REST root and runs a
 * RequestResponseHandler with this object as listener. A success parses the "data" array into
 * TCSDocumentsDTO items. A failure is mapped to onError with either the server's error fields or
 * generic fallback strings.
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
import com.elrador.com.model.TCSDocumentsDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetTCSDocumentsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener tcsDocUiListener;
    private final String authorization;

    public GetTCSDocumentsRequest(RequestCallbackListener uiListener, String authorization) {
        this.authorization = authorization;
        this.tcsDocUiListener = uiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The query takes no parameters; only the authorization passed to the handler identifies
        // the caller.
        String queryUrl = QueryRequestBuilder.formGetTCSDocumentsQuery();
        RequestResponseHandler handler = new RequestResponseHandler();
        handler.createRequestTask("https://ws.service.example/rest/" + queryUrl, null, 1,
                authorization, this);

        handler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The list parser reads "data" as a TCSDocumentsDTO array. If it or the listener
            // throws, the catch reports code 0 with the generic internal-error text.
            ResponseDTO pdfDocumentsDTO = JsonResponseParser.parseListResponse(response,
                    TCSDocumentsDTO[].class, "data");
            tcsDocUiListener.onResponseReceived(pdfDocumentsDTO);
        } catch (Exception exception) {
            Timber.e(exception);
            tcsDocUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The second argument is true only when the server's error code equals "AccessDenied"
            // ignoring case. A null message code is swapped for the server-error string.
            tcsDocUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // Used when the error body does not parse or a field read throws. It passes the HTTP
            // code and the raw response message.
            tcsDocUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
