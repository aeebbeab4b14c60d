/*
 * Runs a GET with no parameters for NotATCSClientDocDTO content and delivers the result to a UI
 * callback. doInBackground takes the fixed query from getRequestQuery, registers this task as the
 * listener with RequestResponseHandler, and sends the request. The handler answers through
 * onNetworkResponse or onNetworkError. On success the data field of the body is parsed; on error a
 * ResponseDTO is parsed. If either parse fails, generic strings are sent instead.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.NotATCSClientDocDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetNotATCSClientDocRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener notTcsClientUiListener;
    private final String authorization;
    public GetNotATCSClientDocRequest(String authorization, RequestCallbackListener notTcsClientUiListener){

        this.authorization=authorization;
        this.notTcsClientUiListener = notTcsClientUiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        String requestQuery = getRequestQuery();

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;

    }

    private String getRequestQuery(){
        // The query takes no input, so every instance requests the same URL.
        return QueryRequestBuilder.formGetNotATCSClientDocQuery();
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Only the data field is mapped to NotATCSClientDocDTO. Any exception, whether from
            // parsing or from the listener, leads to the generic error below.
            notTcsClientUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, NotATCSClientDocDTO.class,"data"));

        } catch (Exception e) {
            Timber.e(e);
            // Code 0 stands in the HTTP status slot because the request itself got a success
            // reply.
            notTcsClientUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");

        try{
            ResponseDTO responseDTO = (ResponseDTO)JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // The error body's code decides the access-denied flag, which is true only for
            // AccessDenied with case ignored. The server_error string replaces a missing
            // errorMsgCode.
            notTcsClientUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch(Exception e){
            // Reached when the error body is not a readable ResponseDTO or carries no error code.
            // The HTTP status is still forwarded.
            notTcsClientUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }
    }


}
