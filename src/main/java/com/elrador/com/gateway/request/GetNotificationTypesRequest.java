/*
 * Loads the list of notification types with an authorized GET and gives it to a UI callback.
 * doInBackground gets a fixed query, registers the task with RequestResponseHandler as its
 * listener, and starts processRequest. The handler then calls back onNetworkResponse or
 * onNetworkError. Unlike the single-object requests, the success path parses the data field as an
 * array of NotificationTypesDTO.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.NotificationTypesDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetNotificationTypesRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener notificationTypeUiListener;
    private final String authorization;

    public GetNotificationTypesRequest(RequestCallbackListener notificationTypeUiListener, String authorization){

        this.authorization=authorization;
        this.notificationTypeUiListener = notificationTypeUiListener;
    }

    @Override
    protected Void doInBackground(Object... param) {

        // The query needs no argument, so each call targets the same endpoint.
        String requestQuery = getRequestQuery();
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    private String getRequestQuery(){
        return QueryRequestBuilder.formGetNotificationsTypesQuery();
    }

    @Override
    public void onNetworkResponse(Response response) {

        Timber.i("onNetworkResponse");
        try {
            // parseListResponse reads the data field as NotificationTypesDTO[]. The listener
            // receives whatever that parser returns for the array.
            notificationTypeUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, NotificationTypesDTO[].class, "data"));
        }
        catch (Exception e) {
            Timber.e(e);
            // Code 0 is passed in place of an HTTP status because the server replied successfully
            // but the body could not be handled.
            notificationTypeUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }

    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO) JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // When the error body parses, the HTTP code is forwarded and the server's
            // errorMsgDetails becomes the message.
            notificationTypeUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        }
        catch(Exception e){
            // Any failure in the block above, including a null error code, reports the raw
            // response message under the oops title.
            notificationTypeUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }

    }
}
