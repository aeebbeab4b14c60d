/*
 * Fetches the notification settings of one profile and delivers them to a UI callback.
 * getRequestQuery turns the profile ID given to the constructor into the query when doInBackground
 * runs. The GET is then handed to RequestResponseHandler with this task as its listener. The reply
 * comes back through onNetworkResponse, which parses the data field as a NotificationsSettingsDTO
 * array, or through onNetworkError, which maps a ResponseDTO body to onError arguments.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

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

public class GetNotificationsSettingsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Set at construction and read only when the query is built on the background run.
     */
    private final String profileId;
    private final RequestCallbackListener notiSettingsUiListener;
    private final String authorization;

    public GetNotificationsSettingsRequest(String profileId, RequestCallbackListener notiSettingsUiListener, String authorization){

        this.authorization=authorization;
        this.profileId = profileId;
        this.notiSettingsUiListener = notiSettingsUiListener;
    }

    @Override
    protected Void doInBackground(Object... param) {

        String requestQuery = getRequestQuery();
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    private String getRequestQuery(){
            // The profile ID is the only input to the query, so a null ID is passed to the builder
            // unchanged.
            return QueryRequestBuilder.formGetNotificationsSettingsQuery(this.profileId);
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The data field is read as an array of settings entries, NotificationsSettingsDTO[].
            notiSettingsUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, NotificationsSettingsDTO[].class, "data"));
        }
        catch (Exception e) {
            Timber.e(e);
            // A failure in parsing or in the listener gives code 0 with the generic oops and
            // internal-error strings.
            notiSettingsUiListener.onError(0, false,ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO) JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // The access-denied flag becomes true only for an AccessDenied error code, with case
            // ignored. A null errorMsgCode falls back to server_error.
            notiSettingsUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        }
        catch(Exception e){
            // Fallback for an unreadable error body or a null error code. It keeps the HTTP status
            // and the response message.
            notiSettingsUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }
    }
}
