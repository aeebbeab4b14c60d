/*
 * Fetches the profile list and passes it to a UI callback. Unlike the other requests it uses no
 * query builder. doInBackground registers a GET on the fixed profiles endpoint with
 * RequestResponseHandler, naming this task as the listener, and processRequest sends it.
 * onNetworkResponse parses the data field as a ProfileDetailDTO array. onNetworkError turns a
 * ResponseDTO error body into onError arguments, using generic strings when parsing fails.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * HTTP Get call to get available profile list
 *
 */
public class GetProfileListRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener profileListUiListener;
    private final String authorization;

    public GetProfileListRequest(String authorization, RequestCallbackListener profileListUiListener){

        this.profileListUiListener = profileListUiListener;
        this.authorization=authorization;
    }

    @Override
    protected Void doInBackground(Object... param) {
        // No per-request input exists, so the URL is the REST base plus the profiles path.
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/profiles" , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {

            // The data field is read as ProfileDetailDTO[]. An exception from parsing or from the
            // listener goes to the catch.
            profileListUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, ProfileDetailDTO[].class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            // Code 0 and the generic oops and internal-error strings report a reply that could not
            // be handled.
            profileListUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }

    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO) JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // Access denied is set only for an AccessDenied error code, with case ignored. A null
            // errorMsgCode is replaced with server_error.
            profileListUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch(Exception e){
            // Fallback when the error body cannot be read or has no error code, passing the HTTP
            // status and the raw response message.
            profileListUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }
    }
}
