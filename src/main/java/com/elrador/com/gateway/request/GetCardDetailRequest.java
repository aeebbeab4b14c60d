/*
 * Fetches the details of one card by ID from the REST service and gives the parsed DTO to a UI
 * listener. doInBackground builds the path from the card ID and sends a request with no body
 * through a RequestResponseHandler. Replies arrive in onNetworkResponse, which maps the data
 * element to CardDetailDTO, or in onNetworkError, which turns the error body into an onError call.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.CardDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetCardDetailRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{
    private final String authorization;
    private final String cardId;
    private final RequestCallbackListener cardDetailsUiListener;
    /**
     * The listener is the second argument and authorization the last; cardId and authorization are
     * both Strings, so a call that swaps them still compiles.
     */
    public GetCardDetailRequest(String cardId, RequestCallbackListener cardDetailsUiListener, String authorization)
    {
        this.authorization = authorization;
        this.cardId = cardId;
        this.cardDetailsUiListener = cardDetailsUiListener;
    }

    @Override
    protected Void doInBackground(Object... params)
    {

        String queryParams = QueryRequestBuilder.formGetCardDetailQuery(cardId);
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        // A null body is sent; only the card ID in the path and the authorization value identify
        // what is requested.
        requestResponse.createRequestTask("https://ws.service.example/tcs/rest/"+queryParams, null, 1, authorization, this);
        requestResponse.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response)
    {
        Timber.i("onNetworkResponse");
        try
        {
            // Only the "data" element is mapped onto CardDetailDTO; a parse failure or a listener
            // exception ends in onError with code 0 and the internal-error text.
            ResponseDTO cardDetailDTO = JsonResponseParser.parseResponse(response, CardDetailDTO.class, "data");
            cardDetailsUiListener.onResponseReceived(cardDetailDTO);
        }
        catch (Exception e)
        {
            Timber.e(e);
            cardDetailsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        Timber.e("onNetworkError");
        try
        {
            ResponseDTO errResponse = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // AccessDenied in any letter case sets the flag; a null error code throws and is
            // caught below, and a null message code uses the server-error string.
            cardDetailsUiListener.onError(response.getResponseCode(), errResponse.getErrorCode().equalsIgnoreCase("AccessDenied"), errResponse.getErrorMsgCode()!=null?errResponse.getErrorMsgCode(): ElraDorApplication.getResString(R.string.server_error), errResponse.getErrorMsgDetails());
        }
        catch (Exception e)
        {
            // Fallback for a body that cannot be parsed, keeping the HTTP code and message from
            // the Response.
            cardDetailsUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
