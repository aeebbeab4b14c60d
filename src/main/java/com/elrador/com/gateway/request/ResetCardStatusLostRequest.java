/*
 * Marks a card's status through the gateway. It sends a JSON body holding only the given status to
 * a card-specific path, then reports the outcome to a UI callback. doInBackground builds the URL
 * and body and hands them to a RequestResponseHandler, passing this object as its
 * NetworkResponseListener. The same instance later receives onNetworkResponse or onNetworkError.
 * Success is forwarded with no payload, and error bodies are parsed into a ResponseDTO and mapped
 * onto the callback's four-argument onError.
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
import com.elrador.com.model.CardLostDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class ResetCardStatusLostRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Both outcomes go to this callback: success through onResponseReceived and failures through
     * onError.
     */
    private final RequestCallbackListener resetCardUiListener;
    private final String cardId;
    private final String authorization;
    private final String status;

    public ResetCardStatusLostRequest(String cardId, String status, String authorization, RequestCallbackListener resetCardUiListener) {
        this.cardId = cardId;
        this.authorization = authorization;
        this.status = status;
        this.resetCardUiListener = resetCardUiListener;
    }
    /**
     * Prefixes the fixed service root to the card-specific path from QueryRequestBuilder and
     * serializes only the status into the body. It then runs the request with code 3 and the
     * stored authorization. Returns null because results arrive through the listener callbacks,
     * not through onPostExecute.
     */
    @Override protected Void doInBackground(Object... params) {
        String urlString = QueryRequestBuilder.formCardLosatQuery(cardId) ;
        urlString = "https://ws.fleetgateway.example/tcs/rest/" + urlString;
        String jsonString = new Gson().toJson(new CardLostDTO(status));
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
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
        try {
            // The body of a successful response is not read; null tells the listener only that the
            // call succeeded.
            resetCardUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            // If the listener itself throws, that same listener is sent a generic error with code
            // 0 and the access-denied flag false.
            resetCardUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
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
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only when the server error code equals "AccessDenied" ignoring
            // case, so "accessdenied" also counts. A null errorMsgCode falls back to the
            // server_error string. For example, error code "AccessDenied" with no message code
            // gives onError(status, true, server_error text, details).
            resetCardUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Reached when parsing fails or the error code is null; it reports the raw HTTP status
            // and message with the access-denied flag false.
            resetCardUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
