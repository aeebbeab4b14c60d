/*
 * Sends one profile's all-notifications on/off status to the REST service and passes the outcome
 * to a UI listener. The constructor captures the profile ID, status text, authorization and
 * listener. doInBackground builds the path from the profile ID, wraps the status in a DTO
 * serialized to JSON, and hands both to a RequestResponseHandler with this object as its
 * NetworkResponseListener. The handler then calls onNetworkResponse or onNetworkError, and each of
 * these ends in onResponseReceived or onError on the listener.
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
import com.elrador.com.model.AllNotificationsSettingsStatusDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class AllNotificationsSettingsOnOffRequest extends AsyncTask<Object, Void, Void>
        implements NetworkResponseListener {

    /**
     * Status text is copied into the request body as given; nothing here checks its value.
     */
    private final String allNotificatinsstatus;
    private final String authorization;
    private final String profileID;
    private final RequestCallbackListener notificationAllUiListener;

    public AllNotificationsSettingsOnOffRequest(String profileID, String allNotificatinsstatus, String authorization,
                                                RequestCallbackListener alertNotificationUiListener) {
        this.allNotificatinsstatus = allNotificatinsstatus;
        this.authorization = authorization;
        this.profileID = profileID;
        notificationAllUiListener = alertNotificationUiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {

        // The profile ID only shapes the URL path; the status reaches the server only through the
        // JSON body.
        String query = QueryRequestBuilder.formAllNotificationsSettingsOnOffQuery(profileID);
        AllNotificationsSettingsStatusDTO allNotificationsSettingsStatusDTO = new AllNotificationsSettingsStatusDTO
                (allNotificatinsstatus);
        String data = new Gson().toJson(allNotificationsSettingsStatusDTO);
        RequestResponseHandler responseHandler = new RequestResponseHandler();
        // Passing this registers the task as the handler's callback target, so results come back
        // through the two methods below.
        responseHandler.createRequestTask("https://ws.service.example/tcs/rest/" + query, data, 3,
                authorization, this);
        // Runs the request set up by the previous call; doInBackground returns null because
        // results arrive through the callbacks, not through onPostExecute.
        responseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        try {
            // Success parses no body, so the listener always receives null here; if the listener
            // itself throws, the catch reports an internal error with code 0.
            notificationAllUiListener.onResponseReceived(null);
        } catch (Exception e) {
            Timber.e(e);
            notificationAllUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            // A body that cannot be parsed, or one with no error code (equalsIgnoreCase on null
            // throws), ends in the catch below.
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The boolean is true only when the server's error code is AccessDenied, in any letter
            // case; a missing message code is replaced by the generic server-error string.
            notificationAllUiListener.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Fallback that still passes the real HTTP code and message from the Response, with
            // the generic oops title and the flag false.
            notificationAllUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());

            Timber.e(e);
        }
    }
}
