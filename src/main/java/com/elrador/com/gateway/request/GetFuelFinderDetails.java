/*
 * Loads the details of one fuel location, selected by its fuel finder id, and passes them to a
 * RequestCallbackListener. doInBackground builds the fuel-details query inline, appends it to the
 * fixed REST base address and runs it through a new RequestResponseHandler, with this object as
 * its listener. Success parses the data node into a FuelLocationsDTO. Failure parses a ResponseDTO
 * to fill the onError arguments.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetFuelFinderDetails extends AsyncTask<Object,Void,Void> implements NetworkResponseListener {

    private final String fuelFinderId;
    private final String authorization;
    private final RequestCallbackListener fuelFinderFilterUiListener;

    /**
     * Authorization comes first here and the fuel finder id second, so swapping the two String
     * arguments would still compile but would send the wrong values.
     */
    public GetFuelFinderDetails(String authorization,String fuelFinderId, RequestCallbackListener fuelFinderFilterUiListener) {
        this.authorization = authorization;
        this.fuelFinderId=fuelFinderId;
        this.fuelFinderFilterUiListener = fuelFinderFilterUiListener;
    }

    @Override
    protected Void doInBackground(Object... objects) {
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + QueryRequestBuilder.formFuelDetailsQuery(fuelFinderId),null, 1,authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }
    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // If parsing fails or the listener throws, the catch below reports the failure.
            fuelFinderFilterUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, FuelLocationsDTO.class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            // Unlike the sibling requests, which pass 0 here, this one reports a parse failure
            // with AppConstants.NO_DETAILS_FOUND as the code, so a listener can tell the two apart
            // by that value.
            fuelFinderFilterUiListener.onError(AppConstants.NO_DETAILS_FOUND, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only for an AccessDenied error code, compared ignoring case. A
            // missing message code falls back to the server_error text, and the details are
            // forwarded as parsed.
            fuelFinderFilterUiListener.onError(response.getResponseCode(),
                     responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                     responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Fallback when the error body does not parse or its error code is null. It keeps the
            // HTTP code and the response message.
            fuelFinderFilterUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }

}
