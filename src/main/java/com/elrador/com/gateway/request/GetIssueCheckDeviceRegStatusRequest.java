/*
 * Fetches the registration status of one device from the REST service and passes the parsed result
 * or an error to a UI callback. doInBackground builds the query from the device ID and gives
 * RequestResponseHandler a GET task that names this object as its listener. processRequest then
 * sends it. The handler answers through onNetworkResponse, which parses the body's data field, or
 * through onNetworkError, which parses a ResponseDTO error body. Both paths report to the UI
 * listener, and any exception while parsing is turned into an onError call.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.http.dto.DeviceRegistrationDto;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * HTTP GET call to GET the device registration status of the user.
 *
 */
@Deprecated
public class GetIssueCheckDeviceRegStatusRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final String deviceID;
    /**
     * Receives the parsed DTO through onResponseReceived, or an error code, an access-denied flag,
     * a title and a message through onError.
     */
    private final RequestCallbackListener deviceRegStatusUiListener;
    private final String authorization;

    public GetIssueCheckDeviceRegStatusRequest(String deviceID,
                                               RequestCallbackListener deviceRegStatusUiListener,
                                               String authorization){

        this.authorization=authorization;
        this.deviceID = deviceID;
        this.deviceRegStatusUiListener = deviceRegStatusUiListener;
    }


    @Override
    protected Void doInBackground(Object... params) {
        // The device ID is used only to build this query. The full URL is the fixed REST base with
        // this query appended.
        String requestQuery = QueryRequestBuilder.formGetDeviceRegistrationStatusQuery(deviceID);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery, null,1,authorization,this);
        // Sends the request. The reply comes back through this object's NetworkResponseListener
        // methods because the task registered itself as the listener.
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {

            // Only the "data" field of the body is turned into a DeviceRegistrationDto.Response. Any parse
            // failure falls through to the generic internal error.
            deviceRegStatusUiListener.onResponseReceived(JsonResponseParser.parseResponse(response,DeviceRegistrationDto.Response.class,"data"));

        } catch (Exception e) {
            Timber.e(e);
            // A successful reply that cannot be parsed is reported with code 0, access denied set
            // to false, and the generic oops title and internal-error message.
            deviceRegStatusUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }

    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO)JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // The flag is true only when the error code equals AccessDenied, ignoring case. The
            // title falls back to the server_error string when errorMsgCode is null. A null error
            // code throws here and goes to the catch.
            deviceRegStatusUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());

        } catch(Exception e){
            // Used when the error body cannot be read as a ResponseDTO. The HTTP code is kept, and
            // the transport's response message becomes the detail.
            deviceRegStatusUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }
    }

}
