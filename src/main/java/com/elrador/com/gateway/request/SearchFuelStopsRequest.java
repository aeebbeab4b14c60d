/*
 * Finds fuel stops within a range of a point. The network filter, coordinates and range are
 * encoded into the URL by QueryRequestBuilder, and the request is sent with no body. A successful
 * reply is parsed as an array of FuelLocationsDTO under the "data" key and handed to the UI
 * callback inside a ResponseDTO. Failures become onError calls. RequestResponseHandler calls back
 * into this same instance because it is passed as the NetworkResponseListener.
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

public class SearchFuelStopsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final String authorization;
    /**
     * These four search inputs are used only to build the URL; none of them goes into a request
     * body.
     */
    private final boolean inNetwork;
    private final double latitude;
    private final double longitude;
    private final int rangeInMiles;
    private final RequestCallbackListener stopsUiListener;

    public SearchFuelStopsRequest(String authorization, boolean inNetwork, double latitude, double longitude, int rangeInMiles, RequestCallbackListener stopsUiListener) {
        this.authorization = authorization;
        this.inNetwork = inNetwork;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rangeInMiles = rangeInMiles;
        this.stopsUiListener = stopsUiListener;
    }


    @Override
    protected Void doInBackground(Object... params) {
        // Every search parameter is encoded by the builder, so only the fixed root has to be
        // prefixed below.
        String urlString = QueryRequestBuilder.formSearchFuelStopsQuery(inNetwork, latitude, longitude, rangeInMiles) ;
        urlString = "https://ws.fleetgateway.example/tcs/rest/" + urlString;
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // Uses code 1 with a null body, unlike the body-carrying requests that pass code 2 or 3.
        requestResponseHandler.createRequestTask(urlString, null, 1, authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // Reads the array under the "data" key; the resulting ResponseDTO, not a bare array,
            // is what the listener receives.
            ResponseDTO fuelLocationDTOs = JsonResponseParser.parseListResponse(response, FuelLocationsDTO[].class, "data");
            stopsUiListener.onResponseReceived(fuelLocationDTOs);
        } catch (Exception e) {
            Timber.e(e);
            // Any exception from parsing or from the listener is reported with
            // AppConstants.NO_DETAILS_FOUND as the code and the We_are_sorry title, rather than an
            // HTTP status.
            stopsUiListener.onError(AppConstants.NO_DETAILS_FOUND,false, ElraDorApplication.getResString(R.string.We_are_sorry), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO =JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The access-denied flag is a case-insensitive match on "AccessDenied"; a null message
            // code falls back to the server_error string.
            stopsUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
            } catch (Exception e) {
            // Same fallback as the other requests, but with the We_are_sorry title instead of
            // lbl_oops.
            stopsUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.We_are_sorry), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
