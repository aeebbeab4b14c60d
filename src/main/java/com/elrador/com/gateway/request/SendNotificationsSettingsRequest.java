/*
 * Posts notification settings for one profile and one notification as JSON from an AsyncTask
 * background thread, then reports back to a RequestCallbackListener. The query path is built from
 * profileID and notificationID, and the NotificationsSettingsDTO serialized with Gson becomes the
 * body. A RequestResponseHandler then calls onNetworkResponse or onNetworkError on this object.
 * Success passes null to the listener without reading the body. Errors are parsed as a
 * ResponseDTO, producing an AccessDenied flag and a server_error fallback title.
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
import com.elrador.com.model.NotificationsSettingsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class SendNotificationsSettingsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener sendNotiSettingUiListener;
    private final String notificationID;
    private final NotificationsSettingsDTO notificationsSettingsSendRequestDTO;
    private final String profileID;
    private final String authorization;

    /**
     * The two ids are adjacent String parameters, notificationID before profileID, so swapping
     * them at a call site still compiles.
     */
    public SendNotificationsSettingsRequest(NotificationsSettingsDTO notificationsSettingsSendRequestDTO, String notificationID, String profileID, String authorization, RequestCallbackListener sendNotiSettingUiListener) {
        this.notificationsSettingsSendRequestDTO = notificationsSettingsSendRequestDTO;
        this.sendNotiSettingUiListener = sendNotiSettingUiListener;
        this.authorization = authorization;
        this.notificationID = notificationID;
        this.profileID = profileID;
    }

    /**
     * All inputs come from the fields set in the constructor. Returning null means results travel
     * only through the listener callbacks below.
     */
    @Override
    protected Void doInBackground(Object... objects) {

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // The query builder receives profileID first and notificationID second, the reverse of the
        // constructor's parameter order.
        String query = QueryRequestBuilder.formSendNotificationSettingQuery(profileID, notificationID);

        String postData = new Gson().toJson(notificationsSettingsSendRequestDTO);

        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/" + query,
                postData, 3, authorization, this);

        requestResponseHandler.processRequest();

        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {

        Timber.i("onNetworkResponse");
        try {
            // If the listener itself throws, the catch below turns that into an internal-error
            // report with code 0 and the fixed oops title.
            sendNotiSettingUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            sendNotiSettingUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The title is the server's message code when present, otherwise the localized
            // server_error string. The details come straight from the parsed DTO.
            sendNotiSettingUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // This runs when the body is not a parseable ResponseDTO or the error code is null.
            // The access-denied flag is then always false.
            sendNotiSettingUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }

    }
}
