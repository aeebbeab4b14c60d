/*
 * Creates an account. The CreateAccountDTO is serialized to JSON and sent with code 3 and no
 * authorization to a path from QueryRequestBuilder. This object is the AsyncTask that starts the
 * call and also the listener the RequestResponseHandler reports to. Success goes to the UI as
 * onResponseReceived(null). Errors are parsed as a list of CreateAccountErrorsDTO under "errors".
 * A 500 status is reported as a plain server error, and other statuses pass the parsed DTO through
 * the three-argument onError.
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
import com.elrador.com.model.CreateAccountDTO;
import com.elrador.com.model.CreateAccountErrorsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * This class is responsible for sending the create account request
 */
public class SendCreateAccountRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener createAccUiListener;
    /**
     * Serialized whole as the request body; nothing from it appears in the URL.
     */
    private final CreateAccountDTO createAccountDTO;

    public SendCreateAccountRequest(CreateAccountDTO createAccountDTO, RequestCallbackListener createAccUiListener) {
        this.createAccUiListener = createAccUiListener;
        this.createAccountDTO = createAccountDTO;
    }

    /**
     * The builder path takes no arguments, so every account creation goes to the same URL.
     */
    @Override protected Void doInBackground(Object... params) {
        String urlString = QueryRequestBuilder.formSendCreateAccountQuery() ;
        urlString = "https://ws.fleetgateway.example/tcs/rest/" + urlString;
        String jsonString = new Gson().toJson(createAccountDTO);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // null is passed in the authorization slot, so no credentials accompany this request.
        requestResponseHandler.createRequestTask(urlString, jsonString, 3, null, this);
        requestResponseHandler.processRequest();
        return null;
    }

    /**
     * response received successfully
     * @param response
     */
    @Override
    public void onNetworkResponse(Response response) {
        try {
            // Success passes no data to the UI; only the fact that the account call succeeded is
            // reported.
            createAccUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            createAccUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    /**
     * response received with error
     * @param response
     */
    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            // Parsing happens before the status check, so a 500 whose body cannot be parsed goes
            // to the catch block rather than the 500 branch.
            ResponseDTO createAccountErrorsDTO = JsonResponseParser.parseListResponse(response, CreateAccountErrorsDTO[].class, "errors");
            // A status of exactly 500 ignores the parsed errors and reports the server_error title
            // with the HTTP message.
            if(response.getResponseCode() == 500) {
                    createAccUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.server_error), response.getResponseMessage());
            } else {
                    // Any other status, for example 400, passes the message code (or server_error
                    // when it is null), the error details and the parsed DTO.
                    createAccUiListener.onError(createAccountErrorsDTO.getErrorMsgCode() != null ? createAccountErrorsDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), createAccountErrorsDTO.getErrorMsgDetails(), createAccountErrorsDTO);
            }
        } catch (Exception e) {
            // A parse failure is logged and reported to the listener as a generic error.
            Timber.e(e);
            // Unlike the sibling requests, this fallback reports code 0 and the internal-error
            // text instead of the HTTP status and message.
            createAccUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }
}
