/*
 * Posts a ResetPasswordWithOTPDTO as JSON to the fixed authenticate/verifyPassword path from an
 * AsyncTask background thread and reports to a RequestCallbackListener. It is the only request in
 * this document that takes no authorization value and passes null in its place. Success gives the
 * listener null. Errors are parsed with parseGenericResponse, then mapped to the response code, an
 * AccessDenied flag, a title and details.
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

public class VerifyOTPRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener verifyOtpUiListener;


    private final ResetPasswordWithOTPDTO mResetPasswordDTO;


    public VerifyOTPRequest(ResetPasswordWithOTPDTO resetPasswordDTO, RequestCallbackListener verifyOtpUiListener) {

        this.mResetPasswordDTO = resetPasswordDTO;
        this.verifyOtpUiListener = verifyOtpUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        String resetPasswordData = new Gson().toJson(mResetPasswordDTO);
        // The path is written out in full instead of coming from QueryRequestBuilder. The only
        // body is the serialized DTO.
        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/authenticate/verifyPassword",
                resetPasswordData, 2, null, this);
        requestResponseHandler.processRequest();

        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {

        Timber.i("onNetworkResponse");
        try {
            // The success body is ignored. An exception thrown by the listener is reported back to
            // it as a code-0 internal error.
            verifyOtpUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            verifyOtpUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response) {
        // The whole Response object is formatted into the log line through its string form.
        Timber.e("onNetworkError%s", response);
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseGenericResponse(response);
            // If getErrorCode returns null, the comparison throws and control moves to the catch,
            // which reports false for access denied.
            verifyOtpUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // The response's own code and message are used when the generic parse or the mapping
            // above fails.
            verifyOtpUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }

    }
}
