/*
 * Sends an accept decision for one document to the REST service and gives the parsed reply to a UI
 * listener. The document ID builds the URL path, and the accept DTO, serialized by Gson, is the
 * body. The RequestResponseHandler calls back onNetworkResponse, which maps the data element to
 * DocumentAcceptResponceDTO, or onNetworkError, which turns the error body into an onError call.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.DocumentAcceptRequestDTO;
import com.elrador.com.model.DocumentAcceptResponceDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class DocumentAcceptRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{

    private final String documentID;
    /**
     * Serialized as the whole request body.
     */
    private final DocumentAcceptRequestDTO accept;
    private final RequestCallbackListener documentAcceptUiListener;
    private final String authorization;

    public DocumentAcceptRequest(String documentID, DocumentAcceptRequestDTO accept, String authorization, RequestCallbackListener documentAcceptUiListener)
    {
        this.documentID = documentID;
        this.accept = accept;
        this.documentAcceptUiListener = documentAcceptUiListener;
        this.authorization = authorization;

    }

    @Override
    protected Void doInBackground(Object... params)
    {
        // The document ID only selects the path; the accept decision travels in the body.
        String queryParams = QueryRequestBuilder.formDocumentAcceptQuery(documentID);
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        String data = new Gson().toJson(accept);
        // The numeric argument is the same value the notification-settings request uses; login,
        // feedback and forgot-password pass a different one.
        requestResponse.createRequestTask("https://ws.service.example/tcs/rest/"+queryParams, data, 3, authorization, this);
        requestResponse.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response)
    {
        Timber.i("onNetworkResponse");
        try
        {
            // Only the "data" element of the body is mapped; a parse failure or a listener
            // exception ends in onError with code 0 and the internal-error message.
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, DocumentAcceptResponceDTO.class, "data");
            documentAcceptUiListener.onResponseReceived(responseDTO);
        }
        catch (Exception e)
        {
            Timber.e(e);
            documentAcceptUiListener.onError(0, false,ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        Timber.e("onNetworkError");
        try
        {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // AccessDenied in any case sets the boolean; a null error code throws and is caught
            // below, and a null message code falls back to the server-error string.
            documentAcceptUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode()!=null?responseDTO.getErrorMsgCode(): ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        }
        catch (Exception e)
        {
            // Generic fallback that still forwards the HTTP status code and message taken from the
            // Response.
            documentAcceptUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
