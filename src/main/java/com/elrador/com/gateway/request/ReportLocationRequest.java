/*
 * Posts a location report to the service's feedback endpoint on an AsyncTask worker thread.
 * doInBackground turns the ReportLocationDTO into JSON with Gson and hands it, with type constant
 * 2 and the authorization, to a RequestResponseHandler that calls back this object. A success is
 * passed to the UI with no payload. An error goes through the same parsed-body-then-fallback
 * onError path as the other requests.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ReportLocationDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class ReportLocationRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * The report is serialized inside doInBackground, so its state at execution time, not at
     * construction, is what gets sent.
     */
    private final ReportLocationDTO reportLocationDTO;
    private final RequestCallbackListener reportLocUiListener;
    private final String authorization;

    public ReportLocationRequest(ReportLocationDTO reportLocationDTO, String authorization,
                                 RequestCallbackListener listener) {
        this.reportLocationDTO = reportLocationDTO;
        this.reportLocUiListener=listener;
        this.authorization=authorization;
    }

    @Override
    protected Void doInBackground(Object... params) {
        RequestResponseHandler handler = new RequestResponseHandler();

        // The JSON from Gson becomes the request body. Fields Gson would skip, such as null ones
        // by default, do not appear in it.
        handler.createRequestTask("https://ws.service.example/rest/feedback",
                new Gson().toJson(reportLocationDTO), 2, authorization, this);

        handler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {

            // Nothing is read from the response and the listener gets null as its result. An
            // exception here can only come from the listener callback itself.
            reportLocUiListener.onResponseReceived(null);
        } catch (Exception exception) {
            Timber.e(exception);
            exception.printStackTrace();
            reportLocUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // Access-denied is true only when the error code equals "AccessDenied" ignoring case.
            // A null message code is replaced by the server-error string.
            reportLocUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // This runs when the error body does not parse or its fields throw. It still reports
            // the HTTP code with the response message.
            reportLocUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }
}
