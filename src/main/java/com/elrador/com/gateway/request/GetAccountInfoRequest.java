/*
 * Fetches account information for one account ID from the REST service and gives the parsed DTO to
 * a UI listener. doInBackground builds the path with QueryRequestBuilder and sends a request with
 * no body through a RequestResponseHandler. The handler calls back onNetworkResponse, which maps
 * the data element to AccountsInfoDTO, or onNetworkError, which turns the error body into an
 * onError call.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.AccountsInfoDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetAccountInfoRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{
    private final RequestCallbackListener accountInfoUiListener;
    private final String accountId;
    private final String authorization;

    /**
     * Authorization is the first argument here, before the account ID; both are Strings, so a call
     * that swaps them still compiles.
     */
    public GetAccountInfoRequest(String authorization, String accountId, RequestCallbackListener accountInfoUiListener)
    {
        this.accountInfoUiListener = accountInfoUiListener;
        this.accountId = accountId;
        this.authorization = authorization;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        String queryParams = QueryRequestBuilder.formAccountsQuery(accountId);
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        // A null body is passed, so the account ID in the path is the only input sent apart from
        // the authorization value.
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
            // Only the "data" element is mapped onto AccountsInfoDTO; a parse failure or a
            // listener exception leads to onError with code 0.
            ResponseDTO accountsInfoDTO = JsonResponseParser.parseResponse(response, AccountsInfoDTO.class, "data");
            accountInfoUiListener.onResponseReceived(accountsInfoDTO);
        }
        catch (Exception e)
        {
            Timber.e(e);
            accountInfoUiListener.onError(0, false,ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        Timber.e("onNetworkError");
        try
        {
            ResponseDTO errResponse = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The boolean is true only when the error code is AccessDenied in any case; a null
            // error code throws into the catch, and a null message code is replaced by the
            // server-error string.
            accountInfoUiListener.onError(response.getResponseCode(), errResponse.getErrorCode().equalsIgnoreCase("AccessDenied"), errResponse.getErrorMsgCode()!=null?errResponse.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error), errResponse.getErrorMsgDetails());
        }
        catch (Exception e)
        {
            // Generic fallback that forwards the HTTP status code and message from the Response.
            accountInfoUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
