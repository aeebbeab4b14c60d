/*
 * Sends a forgot-password DTO to the REST authenticate service and tells a UI listener whether the
 * call succeeded. doInBackground serializes the DTO with Gson and starts a RequestResponseHandler,
 * with this object receiving the outcome. Success carries no parsed data. Errors are turned into
 * onError calls with server-supplied codes and messages where the body can be parsed, and generic
 * strings where it cannot.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ForgotPasswordDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class ForgotPasswordRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{
    private final ForgotPasswordDTO mForgotPasswordDTO;
    private final RequestCallbackListener forgotPsdUiListener;
    private final String authorization;

    public ForgotPasswordRequest(ForgotPasswordDTO forgotPasswordDTO, String authorization, RequestCallbackListener forgotPsdUiListener)
    {
        mForgotPasswordDTO = forgotPasswordDTO;
        this.forgotPsdUiListener = forgotPsdUiListener;
        this.authorization = authorization;

    }

    @Override
    protected Void doInBackground(Object... params)
    {
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        String data = new Gson().toJson(mForgotPasswordDTO);
        // The endpoint is a fixed path, with no query builder; an authorization value is still
        // forwarded if one was given.
        requestResponse.createRequestTask("https://ws.service.example/tcs/rest/authenticate/forgotPassword", data, 2, authorization, this);
        requestResponse.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response)
    {
        Timber.i("onNetworkResponse");
        try
        {

            // Success parses no body, so the listener receives null; if the listener throws, the
            // catch reports an internal error with code 0.
            forgotPsdUiListener.onResponseReceived(null);
        }
        catch (Exception e)
        {
            Timber.e(e);
            e.printStackTrace();
            forgotPsdUiListener.onError(0, false,ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        Timber.e("onNetworkError");
        try
        {
            // An error body that does not fit ResponseDTO throws here and moves to the generic
            // fallback.
            ResponseDTO errResponse = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only for an AccessDenied error code, ignoring case; a null error
            // code throws, and a null message code falls back to the server-error string.
            forgotPsdUiListener.onError(response.getResponseCode(),errResponse.getErrorCode().equalsIgnoreCase("AccessDenied"), errResponse.getErrorMsgCode()!=null?errResponse.getErrorMsgCode(): ElraDorApplication.getResString(R.string.server_error), errResponse.getErrorMsgDetails());
        }
        catch (Exception e)
        {
            // Fallback keeps the real HTTP code and message from the Response so the UI can still
            // show them.
            forgotPsdUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
