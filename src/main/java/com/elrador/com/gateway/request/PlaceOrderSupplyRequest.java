/*
 * Sends a supply order to the service on an AsyncTask worker thread. doInBackground serializes the
 * order DTO to JSON with Gson and passes it as the request body, with type constant 2, to a
 * RequestResponseHandler that calls back this object. A success is reported with no payload. An
 * error is reported from the parsed error body, or from generic fallback strings if that fails.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.PlaceOrderSupplyRequestDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class PlaceOrderSupplyRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * This DTO is serialized only when doInBackground runs, so any change made to it before then
     * is included in the body.
     */
    private final PlaceOrderSupplyRequestDTO placeOrderSupplyRequestDTO;
    private final RequestCallbackListener placeOrderUiListener;
    private final String authorization;

    public PlaceOrderSupplyRequest(PlaceOrderSupplyRequestDTO placeOrderSupplyRequestDTO, String authorization
            , RequestCallbackListener listener) {
        this.placeOrderSupplyRequestDTO = placeOrderSupplyRequestDTO;
        this.placeOrderUiListener=listener;
        this.authorization=authorization;
    }

    @Override
    protected Void doInBackground(Object... params) {
        RequestResponseHandler handler = new RequestResponseHandler();

        // The order is sent as a JSON body instead of a query path. The handler receives the
        // serialized string together with type constant 2 and the authorization.
        handler.createRequestTask("https://ws.service.example/rest/order",
                new Gson().toJson(placeOrderSupplyRequestDTO), 2, authorization, this);

        handler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {

            // The response body is ignored and the listener receives null, so callers must treat a
            // null result as success. The try only guards this listener call.
            placeOrderUiListener.onResponseReceived(null);
        } catch (Exception exception) {
            Timber.e(exception);
            // The exception is both logged through Timber and printed to standard error before the
            // UI is told of an internal error with code 0.
            exception.printStackTrace();
            placeOrderUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only for the error code "AccessDenied" ignoring case. A null
            // message code becomes the server-error string.
            placeOrderUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // If the error body cannot be parsed, the HTTP code and the raw response message are
            // reported instead.
            placeOrderUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }
}
