/*
 * Loads the signed-in profile with its roles and passes the parsed profile or an error to the UI
 * listener. doInBackground sends one GET, and RequestResponseHandler's callbacks turn the reply
 * into listener calls.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.ResponseDTO;
import com.elrador.http.dto.ProfileDto;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * Fetches the current profile with its roles and delivers a ProfileDto (company and role ids).
 */
public class GetRoleRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final String authorization;
    private final RequestCallbackListener roleUiListener;

    public GetRoleRequest(String authorization, RequestCallbackListener roleUiListener) {
        this.authorization = authorization;
        this.roleUiListener = roleUiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // Yields "profiles/current?include=roles", appended to the API base path below.
        String requestQuery = String.format("%s?%s=%s", "profiles/current", "include", "roles");
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery, null, 1,
                authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Parses the "data" object into ProfileDto. A parse failure, or an exception from the
            // listener, ends in onError with code 0.
            roleUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, ProfileDto.class, "data"));
        } catch (Exception e) {
            Timber.e(e);
            roleUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // Access denied is flagged only for an "AccessDenied" error code, in any case, and the
            // server_error text replaces a missing message code. A null error code or an
            // unparsable body falls to the catch, which keeps the status but shows the handler's
            // message.
            roleUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            roleUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
