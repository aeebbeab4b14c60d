/*
 * Submits a notification phone number from an AsyncTask background thread and reports the result
 * to a RequestCallbackListener. doInBackground wraps the number in a
 * SendNotificationPhoneNumberDTO, serializes it with Gson and runs a RequestResponseHandler that
 * calls back into this object. A successful response carries no parsed payload, so the listener
 * gets null. On error the body is parsed as a ResponseDTO to pick the message and to flag an
 * AccessDenied error code. If parsing fails, it falls back to the raw response message.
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
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.SendNotificationPhoneNumberDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class SendNotificationsPhoneNumberRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener sendNotificationUiListener;
    private final String notificationPhoneNumber;

    private final String authorization;

    public SendNotificationsPhoneNumberRequest(String notificationPhoneNumber, String authorization, RequestCallbackListener sendNotificationUiListener) {
        this.notificationPhoneNumber = notificationPhoneNumber;
        this.authorization = authorization;
        this.sendNotificationUiListener = sendNotificationUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {

        String query = QueryRequestBuilder.formSendNotificationPhoneNumberQuery();

        // The DTO is built here rather than in the constructor, so the instance holds only the raw
        // string until the task executes.
        SendNotificationPhoneNumberDTO sendNotificationPhoneNumberDTO = new SendNotificationPhoneNumberDTO(notificationPhoneNumber);
        String postData = new Gson().toJson(sendNotificationPhoneNumberDTO);

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/" + query, postData, 3, authorization, this);
        requestResponseHandler.processRequest();

        return null;
    }


    @Override
    public void onNetworkResponse(Response response) {
        try {
            // The response body is never read, and callers must treat a null result as plain
            // success. If the listener throws, the catch reports an internal error with code 0.
            sendNotificationUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            sendNotificationUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The second argument is true only when the server error code equals AccessDenied,
            // ignoring case. If getErrorCode returns null, the call throws inside the try and the
            // fallback branch reports false.
            sendNotificationUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            Timber.e(e);
            // The response code is kept, but the title switches to the generic oops text and the
            // detail to the response's own message.
            sendNotificationUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
        }


    }
}
