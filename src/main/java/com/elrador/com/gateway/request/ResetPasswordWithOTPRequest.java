/*
 * Resets a password with a one-time code. The ResetPasswordWithOTPDTO is serialized to JSON and
 * sent to the same authenticate path as the plain reset request, but with no authorization value.
 * The instance registers itself as the listener, so the RequestResponseHandler's outcome comes
 * back through onNetworkResponse or onNetworkError. Both of these forward to the single UI
 * callback.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ResetPasswordWithOTPDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * This class is responsible for sending the reset password request
 */
public class ResetPasswordWithOTPRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final ResetPasswordWithOTPDTO mResetPasswordDTO;
    /**
     * Set from the constructor parameter resetPsdUiListener; it receives every success and error
     * report from this request.
     */
    private final RequestCallbackListener resetPsdOtpUiListener;

    public ResetPasswordWithOTPRequest(ResetPasswordWithOTPDTO resetPasswordDTO, RequestCallbackListener resetPsdUiListener) {
        mResetPasswordDTO = resetPasswordDTO;
        this.resetPsdOtpUiListener = resetPsdUiListener;
    }

    /**
     * null is passed in the authorization slot, so the request carries only what the DTO holds.
     * The path and code 2 match the plain reset request; only the DTO type differs.
     */
    @Override protected Void doInBackground(Object... params) {
        String urlString = "https://ws.fleetgateway.example/tcs/rest/authenticate/resetPassword" ;
        String jsonString = new Gson().toJson(mResetPasswordDTO);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        requestResponseHandler.createRequestTask(urlString, jsonString, 2, null, this);
        requestResponseHandler.processRequest();
        return null;
    }

    /**
     * Called after a successful response has been received
     * @param response
     */
    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The success body is ignored, and the listener gets null.
            resetPsdOtpUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            // A throw from the listener's own success handler is turned into a generic error with
            // code 0.
            resetPsdOtpUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    /**
     * Called when an error response has been received
     * @param response
     */
    @Override
    public void onNetworkError(Response response) {
        // The response is passed as a format argument, so its toString output appears in the log.
        Timber.e("onNetworkError %s", response);
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // A missing errorMsgCode falls back to the server_error string; errorMsgDetails is
            // passed through even when it is null.
            resetPsdOtpUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Parse failures or a null error code end here, reporting the HTTP status and message
            // with the flag false.
            resetPsdOtpUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
