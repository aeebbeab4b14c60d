/*
 * Updates a card. The SendCardUpdateDTO is serialized to JSON and sent with code 3 to a
 * card-specific path built from the card id. The instance passes itself to RequestResponseHandler
 * as the listener, so results return through onNetworkResponse or onNetworkError. Success reaches
 * the UI as onResponseReceived(null). Error bodies are parsed as a list of CreateAccountErrorsDTO
 * under "errors" and reported through the three-argument onError overload, which carries the
 * parsed DTO.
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
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.SendCardUpdateDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * This class is responsible for sending the card update request
 */
public class SendCardUpdateRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Receives both the plain four-argument errors and the three-argument ones that carry
     * per-field error data.
     */
    private final RequestCallbackListener sendCardUpdateUiListener;
    private final String authorization;
    private final SendCardUpdateDTO sendCardUpdateDTO;
    /**
     * Used only to build the URL path; it is not part of the JSON body.
     */
    private final String cardId;

    public SendCardUpdateRequest(String cardId, SendCardUpdateDTO sendCardUpdateDTO, RequestCallbackListener sendCardUpdateUiListener, String authorization) {
        this.sendCardUpdateUiListener = sendCardUpdateUiListener;
        this.sendCardUpdateDTO = sendCardUpdateDTO;
        this.authorization = authorization;
        this.cardId = cardId;
    }


    /**
     * The path depends on the card id, and the fixed root is prefixed afterwards.
     */
    @Override protected Void doInBackground(Object... params) {
        String urlString = QueryRequestBuilder.formSendCardUpdateQuery(cardId) ;
        urlString = "https://ws.fleetgateway.example/tcs/rest/" + urlString;
        String jsonString = new Gson().toJson(sendCardUpdateDTO);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // Sends with code 3, as the card-status request does, along with the stored authorization.
        requestResponseHandler.createRequestTask(urlString, jsonString, 3, authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    /**
     * response received successfully
     * @param response
     */
    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The success body is not read; null only signals that the update went through.
            sendCardUpdateUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            // A throw from the listener's success handler becomes a generic error with code 0.
            sendCardUpdateUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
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
            // Reads the "errors" array as CreateAccountErrorsDTO entries, so the error reply is
            // expected to be a list rather than a single ResponseDTO.
            ResponseDTO cardUpdateErrorsDTO = JsonResponseParser.parseListResponse(response, CreateAccountErrorsDTO[].class, "errors");
            // The second argument is the HTTP response message, not errorMsgDetails. The whole
            // parsed DTO is passed along with it, and a null message code becomes the server_error
            // string.
            sendCardUpdateUiListener.onError(cardUpdateErrorsDTO.getErrorMsgCode() != null ? cardUpdateErrorsDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), response.getResponseMessage(), cardUpdateErrorsDTO);
        } catch (Exception e) {
            // Parse failures use the four-argument overload with the HTTP status and message and
            // the flag false.
            sendCardUpdateUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
