/*
 * Retrieves the details of one document by id and hands them to a RequestCallbackListener.
 * doInBackground builds the document query, prefixes it with the fixed REST base address and runs
 * it through a new RequestResponseHandler, with this object as its NetworkResponseListener.
 * Success parses the data node into a DocumentDetailDTO. Failure parses a ResponseDTO to fill the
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
import com.elrador.com.model.DocumentDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetDocumentRequest extends AsyncTask<Object,Void,Void> implements NetworkResponseListener{
    
    private final RequestCallbackListener documentUiListener;
    private final String documentID;

    private final String authorization;

    /**
     * This constructor takes authorization before the listener, unlike several sibling requests
     * where the listener comes first, so check the order at call sites.
     */
    public GetDocumentRequest(String documentID, String authorization, RequestCallbackListener documentUIListener) {
        this.documentID = documentID;
        this.documentUiListener = documentUIListener;
        this.authorization = authorization;
    }

    @Override
    protected Void doInBackground(Object... objects) {
        // The document id is the only value that shapes the query.
        String requestQuery= QueryRequestBuilder.
                formDocumentDetailQuery(documentID);

        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null, 1,authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {

        Timber.i("onNetworkResponse");
        try {
            // A parse error, or an exception thrown by the listener, falls into the catch below
            // and is reported with code 0 and the access-denied flag false.
            documentUiListener.onResponseReceived(
                    JsonResponseParser.parseResponse(response, DocumentDetailDTO.class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            documentUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }


    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only when the error code equals AccessDenied ignoring case. When
            // there is no message code, the server_error resource string stands in.
            documentUiListener.onError(
                    response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Fallback for an error body that cannot be parsed or has a null error code. It keeps
            // the HTTP code and passes the response message as the detail.
            documentUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }

}
