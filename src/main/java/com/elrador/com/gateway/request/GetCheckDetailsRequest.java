/*
 * Looks up the details of a single check by its id and reports them to a RequestCallbackListener.
 * doInBackground asks QueryRequestBuilder for the check-details query, appends it to the fixed
 * REST base address and runs it through a new RequestResponseHandler, registering this object as
 * the listener. On success, the data node is parsed into a ChecksReportDTO. On error, a
 * ResponseDTO is parsed to build the arguments for onError.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ChecksReportDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetCheckDetailsRequest extends AsyncTask<Object,Void,Void> implements NetworkResponseListener{

    private final RequestCallbackListener checkDetailsUiListener ;
    private final String authorization;
    private final String checkId;

    /**
     * The check id is the only input to the query; the authorization is passed unchanged to the
     * handler.
     */
    public GetCheckDetailsRequest(String checkId, RequestCallbackListener checkDetailsUiListener, String authorization) {
        this.authorization = authorization;
        this.checkId = checkId;
        this.checkDetailsUiListener = checkDetailsUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {
        String requestQuery= QueryRequestBuilder.formGetChecksDetailsQuery(checkId);
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null, 1,authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Any failure while parsing, or inside onResponseReceived, is turned into onError with
            // code 0 and the internal-error message.
            checkDetailsUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, ChecksReportDTO.class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            checkDetailsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }


    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The access-denied flag depends only on a case-insensitive match of the error code
            // against AccessDenied. A null message code falls back to the server_error string, and
            // the details are passed as they were parsed.
            checkDetailsUiListener.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Used when the error body cannot be parsed or its error code is null. It still passes
            // the HTTP code, with the response message as the fourth argument.
            checkDetailsUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
