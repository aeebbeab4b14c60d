/*
 * Requests chain logo details, which need no parameters besides the authorization, and delivers
 * them to a RequestCallbackListener. doInBackground gets a fixed query from QueryRequestBuilder,
 * appends it to the REST base address and hands it to a new RequestResponseHandler, with this
 * object as the NetworkResponseListener. A successful response is parsed into an array of
 * ChainLogoDetails from the data node. An error response is parsed into a ResponseDTO to build the
 * onError arguments.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.exception.ResponseParseException;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ChainLogoDetails;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetChainLogoRequest extends AsyncTask<Object,Void,Void>implements NetworkResponseListener {

    private final String TAG = "GetChainLogoRequest";

    private final RequestCallbackListener chainRequestCallback;

    private final String authorization;


    /**
     * Only the callback and the authorization are stored; the query itself takes no input.
     */
    public GetChainLogoRequest(RequestCallbackListener chainRequestCallbackListener, String authorization) {
        this.chainRequestCallback = chainRequestCallbackListener;
        this.authorization = authorization;
    }


    @Override
    protected Void doInBackground(Object... objects) {
        String requestQuery= QueryRequestBuilder.fromChainLogoDetailsQuery();
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null, 1,authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }
    @Override
    public void onNetworkResponse(Response response) {

        try {
            
            // The parsed value is an array, so the listener receives all logo entries in one call.
            chainRequestCallback.onResponseReceived(
                    JsonResponseParser.parseListResponse(response,ChainLogoDetails[].class,"data"));
        } catch (ResponseParseException responseParseException){
            Timber.e(responseParseException);
            chainRequestCallback.onError(0,
                    false, 
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The second argument is true only for an AccessDenied error code, compared ignoring
            // case. If the body has no message code, the server_error text takes its place.
            chainRequestCallback.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Catches any exception, including a null error code, and falls back to the HTTP code
            // and the response message under the generic oops title.
            Timber.e(e, e.toString());
            chainRequestCallback.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
        }
    }
}
