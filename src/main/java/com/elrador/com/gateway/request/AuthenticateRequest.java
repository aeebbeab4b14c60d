/*
 * Posts a login request DTO to the REST authenticate service and gives the parsed login data or an
 * error to a UI listener. The request type chosen at construction decides which sections the query
 * includes or excludes. doInBackground serializes the DTO, builds the URL through getRequestQuery,
 * and runs a RequestResponseHandler that reports back through the NetworkResponseListener
 * callbacks. A successful body is read from its data element into a LogInResponseDTO. Failures
 * become onError calls, with server fields where they can be parsed and generic strings where they
 * cannot.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.http.dto.AuthenticateDto;
import com.elrador.com.model.LogInResponseDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class AuthenticateRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{
    private final RequestCallbackListener authenticateUiListener;
    private final AuthenticateDto.Request logInRequestDTO;
    /**
     * One of the AppConstants request codes; its only effect is on the query that getRequestQuery
     * builds.
     */
    private final int requestType;

    public AuthenticateRequest(AuthenticateDto.Request logInRequestDTO, int requestType, RequestCallbackListener authenticateUiListener)
    {
        this.logInRequestDTO = logInRequestDTO;
        this.requestType = requestType;
        this.authenticateUiListener = authenticateUiListener;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        String queryParams = getRequestQuery();
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        String data = new Gson().toJson(logInRequestDTO);
        // No authorization value is passed for this call, unlike the other requests in this
        // package.
        requestResponse.createRequestTask("https://ws.service.example/tcs/rest/"+queryParams, data, 2, null, this);
        requestResponse.processRequest();
        return null;
    }

    /**
     * Maps requestType to an include or exclude list for the login query. For example,
     * EXCLUDE_USER_COMPANY_DETAILS_REQUEST gives formLoginQuery("exclude", "company", "user"). Any
     * code not listed falls to the default, which builds the same query as
     * COMPANY_DETAILS_REQUEST: include user and company.
     */
    private String getRequestQuery()
    {
        switch (requestType)
        {
            // Java requires these case labels to be distinct compile-time constants, so two
            // AppConstants codes with the same value would stop this switch from compiling.
            case AppConstants.LOGIN_REQUEST:
                return QueryRequestBuilder.formLoginQuery("include", "user");
            case AppConstants.COMPANY_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("include", "user", "company");
            case AppConstants.EXCLUDE_PROFILE_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "profile");
            case AppConstants.EXCLUDE_COMPANY_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "company");
            case AppConstants.EXCLUDE_USER_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "user");
            case AppConstants.EXCLUDE_USER_PROFILE_COMPANY_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "company", "user", "profile");
            case AppConstants.EXCLUDE_USER_COMPANY_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "company", "user");
            case AppConstants.EXCLUDE_USER_PROFILE_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude","profile", "user");
            case AppConstants.EXCLUDE_COMPANY_PROFILE_DETAILS_REQUEST:
                return QueryRequestBuilder.formLoginQuery("exclude", "profile", "company");
            default:
                return QueryRequestBuilder.formLoginQuery("include", "user", "company");
        }
    }

    @Override
    public void onNetworkResponse(Response response)
    {
        Timber.i("onNetworkResponse");
        try
        {
            // Only the "data" element of the body is mapped onto LogInResponseDTO; any parse
            // failure, or an exception thrown by the listener, leads to the internal-error branch
            // with code 0.
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, LogInResponseDTO.class, "data");
            authenticateUiListener.onResponseReceived(responseDTO);
        }
        catch (Exception e)
        {
            Timber.e(e);
            authenticateUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        // The whole Response goes into the log through its string form.
        Timber.e("onNetworkError: %s", response);
        try
        {
            ResponseDTO errResponse = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The second argument is true only when the server error code equals AccessDenied,
            // ignoring case. A null error code throws here and falls to the catch. A null message
            // code is replaced by the server-error resource string.
            authenticateUiListener.onError(response.getResponseCode(), errResponse.getErrorCode().equalsIgnoreCase("AccessDenied"),errResponse.getErrorMsgCode()!=null?errResponse.getErrorMsgCode(): ElraDorApplication.getResString(R.string.server_error), errResponse.getErrorMsgDetails());
        }
        catch (Exception e)
        {
            // Reached when the error body is not valid for ResponseDTO or lacks an error code; the
            // HTTP code and message from the Response are passed instead.
            authenticateUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());

            Timber.e(e);
        }
    }
}
