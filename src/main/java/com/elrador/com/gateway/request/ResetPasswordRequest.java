/*
 * Submits a password reset. The caller-built ResetPasswordDTO is serialized as the JSON body and
 * sent to a fixed authenticate path with the caller's authorization. This object is both the
 * AsyncTask that starts the call and the NetworkResponseListener the RequestResponseHandler
 * reports back to. The result therefore flows into onNetworkResponse or onNetworkError and from
 * there to the UI callback.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ResetPasswordDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * This class is responsible for sending the reset password request
 */
public class ResetPasswordRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Serialized whole by Gson, so by Gson's default every non-null field of the DTO becomes part
     * of the request body.
     */
    private final ResetPasswordDTO mResetPasswordDTO;
    private final RequestCallbackListener resetPsdUiListener;
    private final String authorization;

    public ResetPasswordRequest(ResetPasswordDTO resetPasswordDTO, String authorization, RequestCallbackListener resetPsdUiListener) {
        mResetPasswordDTO = resetPasswordDTO;
        this.resetPsdUiListener = resetPsdUiListener;
        this.authorization = authorization;
    }

    /**
     * Needs no query builder because the path has no parameters; the request is made with code 2
     * rather than the 3 used for card updates.
     */
    @Override protected Void doInBackground(Object... params) {
        String urlString = "https://ws.fleetgateway.example/tcs/rest/authenticate/resetPassword";
        String jsonString = new Gson().toJson(mResetPasswordDTO);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        requestResponseHandler.createRequestTask(urlString, jsonString, 2, authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Success carries no payload to the UI; only the fact of success is signalled.
            resetPsdUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            resetPsdUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseGenericResponse(response);
            // The error body is read with parseGenericResponse rather than parseResponse with a
            // target class, but the mapping is the same. An error code of "accessdenied" in any
            // letter case sets the access-denied flag, and a null message code becomes the
            // server_error string.
            resetPsdUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Reached when parsing fails or the error code is null; it falls back to the HTTP
            // status and message with the flag false.
            resetPsdUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
