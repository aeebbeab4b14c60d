/*
 * Sends a ParseDetailDTO as JSON to the endpoint built for one parser id, running the call on an
 * AsyncTask background thread. doInBackground builds the query from parserId, serializes the
 * object with Gson and lets a RequestResponseHandler report back through this object's
 * NetworkResponseListener methods. A success body is parsed with parseGenericResponse and passed
 * to the RequestCallbackListener. An error body is parsed as a ResponseDTO to choose the title,
 * details and AccessDenied flag, with a generic oops fallback.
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
import com.elrador.com.model.ParseDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class SendParseDetailRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener parseDetailsUiListener;
    private final String parserId;
    private final ParseDetailDTO deviceObj;
    private final String authorization;

    /**
     * The parameter order is parserId, authorization, then payload and listener. The first two are
     * both Strings, so a swapped call still compiles.
     */
    public SendParseDetailRequest( String parserId, String authorization, ParseDetailDTO deviceObj, RequestCallbackListener parseDetailsUiListener) {
        this.parserId = parserId;
        this.deviceObj = deviceObj;
        this.authorization = authorization;
        this.parseDetailsUiListener = parseDetailsUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {

        String query = QueryRequestBuilder.formParserDetailsQuery(parserId);

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        String deviceStr = new Gson().toJson(deviceObj);

        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/" + query,
                deviceStr, 3, authorization, this);

        requestResponseHandler.processRequest();

        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Unlike the requests here that report null on success, this one hands the parsed
            // generic response to the UI. A parse failure becomes a code-0 internal error.
            ResponseDTO responseDTO = JsonResponseParser.parseGenericResponse(response);
            parseDetailsUiListener.onResponseReceived(responseDTO);
        } catch (Exception e) {
            Timber.e(e);
            parseDetailsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The access-denied flag is true only for an AccessDenied error code, compared
            // ignoring case. A null message code falls back to the server_error string.
            parseDetailsUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            Timber.e(e);
            // This fallback covers unparseable bodies and a null error code, passing the
            // response's own code and message.
            parseDetailsUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
        }
    }
}
