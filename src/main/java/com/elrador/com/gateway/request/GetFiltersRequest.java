/*
 * Fetches the filter options for an account in the background and reports them to a
 * RequestCallbackListener. doInBackground asks QueryRequestBuilder for the filters query for the
 * account, appends it to the fixed REST base address and runs it through a new
 * RequestResponseHandler, with this object as the listener. A successful body is parsed from its
 * data node into a FiltersDTO. An error body is parsed into a ResponseDTO whose fields fill the
 * onError arguments.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.FiltersDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetFiltersRequest extends AsyncTask<Object,Void,Void> implements NetworkResponseListener {


    private final String accountId;
    private final String authorization;
    private final RequestCallbackListener filtersUiListener;

    /**
     * The arguments are in the order account id, authorization, listener, which matches the field
     * order but not every sibling request.
     */
    public GetFiltersRequest(String accountId, String authorization, RequestCallbackListener filtersUiListener) {
        this.accountId = accountId;
        this.authorization = authorization;
        this.filtersUiListener = filtersUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {
        String requestQuery= QueryRequestBuilder.formFiltersQuery(accountId);
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null,
                1, authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Failures in parsing or in onResponseReceived are turned into onError with code 0 and
            // the internal-error text.
            filtersUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, FiltersDTO.class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            filtersUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The HTTP code is passed through. The flag is set only for a case-insensitive
            // AccessDenied error code, and a null message code is replaced by the server_error
            // string.
            filtersUiListener.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Reached when the error body cannot be parsed or has no error code. It reports the
            // response message under the oops title.
            filtersUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
