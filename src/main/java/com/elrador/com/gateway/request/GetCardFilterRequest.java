/*
 * Fetches the card filter settings for one account in the background and passes the outcome to a
 * UI callback. doInBackground builds a query from the account id, appends it to the fixed REST
 * base address and runs it through a new RequestResponseHandler, with this object registered as
 * the NetworkResponseListener. The handler reports back through one of two methods.
 * onNetworkResponse parses the data node into a CardFilterDTO. onNetworkError parses a ResponseDTO
 * error body. Either way the result ends up on the RequestCallbackListener.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.CardFilterDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetCardFilterRequest extends AsyncTask<Object,Void,Void> implements NetworkResponseListener{

    private final RequestCallbackListener cardFilterUiListener ;
    private final String authorization;
    private final String accountId;

    /**
     * The constructor takes the account id first, the listener second and the authorization last;
     * callers must keep this order because all three are Strings or listeners that the compiler
     * cannot tell apart by position alone.
     */
    public GetCardFilterRequest(
            String accountId,
            RequestCallbackListener cardFilterUiListener,
            String authorization) {
        this.authorization = authorization;
        this.accountId = accountId;
        this.cardFilterUiListener = cardFilterUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {
        String requestQuery=getRequestQuery();
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        // The authorization value is passed to the handler exactly as it was given to the
        // constructor.
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null, 1,authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }

    private String getRequestQuery() {
        return  QueryRequestBuilder.
                formGetCardFilterQuery(accountId);
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Only the data node of the body is parsed. If parsing fails, or onResponseReceived
            // itself throws, control reaches the catch below, which reports code 0 with the
            // access-denied flag false.
            cardFilterUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, CardFilterDTO.class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            cardFilterUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The access-denied flag is true only when the error code matches AccessDenied
            // ignoring case. When the body has no message code, the server_error resource text is
            // used as the third argument instead.
            cardFilterUiListener.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Reached when the error body cannot be parsed or getErrorCode() returns null. The
            // HTTP code and the response message from the Response are still passed on.
            cardFilterUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
