/*
 * Voids a money code by posting a VoidMoneyCodeDTO as JSON from an AsyncTask background thread,
 * then reports to the RequestCallbackListener held in deviceRegStatusUiListener. doInBackground
 * builds the path with QueryRequestBuilder, serializes the DTO with Gson and lets a
 * RequestResponseHandler call back into this object. On success the "data" field is parsed as an
 * IssueMoneyCodeDTO, and the resulting ResponseDTO goes to onResponseReceived. Errors use the same
 * ResponseDTO mapping as the other requests here, with an AccessDenied flag and a generic
 * fallback.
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
import com.elrador.com.model.IssueMoneyCodeDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.VoidMoneyCodeDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class VoidMoneyCodeRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener deviceRegStatusUiListener;
    private final VoidMoneyCodeDTO voidMoneyCode;
    private final String authorization;

    /**
     * The listener comes before the authorization string here, an order that differs from some
     * other requests in this document. All three fields are final and set only once.
     */
    public VoidMoneyCodeRequest(VoidMoneyCodeDTO voidMoneyCode, RequestCallbackListener deviceRegStatusUiListener, String authorization) {

        this.authorization = authorization;
        this.voidMoneyCode = voidMoneyCode;
        this.deviceRegStatusUiListener = deviceRegStatusUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {

        String query = QueryRequestBuilder.formVoidMoneyCodeRequestQuery();

        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        String data = new Gson().toJson(voidMoneyCode);

        requestResponseHandler.createRequestTask("https://ws.fleetpay.example/svc/rest/" + query,
                data, 2, authorization, this);

        requestResponseHandler.processRequest();

        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        try {
            // A parse failure, or an exception from the listener, produces a code-0 internal error
            // instead of a result.
            ResponseDTO getVoidMoneyCodeDTO = JsonResponseParser.parseResponse(response, IssueMoneyCodeDTO.class, "data");
            deviceRegStatusUiListener.onResponseReceived(getVoidMoneyCodeDTO);
        } catch (Exception e) {
            Timber.e(e);
            deviceRegStatusUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The response code passes through unchanged. The title is the server's message code
            // or, when that is null, the localized server_error string.
            deviceRegStatusUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // This runs when the body is not a ResponseDTO or its error code is null. The
            // access-denied flag is then false.
            deviceRegStatusUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }

    }
}
