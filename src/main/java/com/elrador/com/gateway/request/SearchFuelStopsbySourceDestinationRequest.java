/*
 * Searches fuel stops along a route. The whole FuelStopSearchDTO is sent as a JSON body to a fixed
 * path from QueryRequestBuilder, instead of being encoded into the URL. The handler reports back
 * to this instance. A successful reply is parsed as a FuelLocationsDTO array under "data" and
 * passed to the UI callback. Error replies are parsed as a ResponseDTO and mapped onto onError,
 * and any parse failure falls back to the HTTP status and message.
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
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.model.FuelStopSearchDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class SearchFuelStopsbySourceDestinationRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Carries all route search inputs; it is serialized whole into the request body.
     */
    private final FuelStopSearchDTO fuelStopSearchDTO;
    private final RequestCallbackListener fuelStopsByRouteUiListener;
    private final String authorization;

    /**
     * The authorization comes last here, unlike the radius search where it is the first argument.
     */
    public SearchFuelStopsbySourceDestinationRequest(FuelStopSearchDTO fuelStopSearchDTO, RequestCallbackListener fuelStopsByRouteUiListener, String authorization) {
        this.fuelStopSearchDTO = fuelStopSearchDTO;
        this.fuelStopsByRouteUiListener = fuelStopsByRouteUiListener;
        this.authorization = authorization;
    }

    @Override
    protected Void doInBackground(Object... params) {
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // The builder takes no arguments, so the path is the same for every search and only the
        // body varies.
        String urlString = QueryRequestBuilder.formSearchFuelStopsbySourceDestinationQuery();
        urlString = "https://ws.fleetgateway.example/tcs/rest/" + urlString;
        String jsonString = new Gson().toJson(fuelStopSearchDTO);
        // Uses code 2 with a JSON body, where the radius search uses code 1 with none.
        requestResponseHandler.createRequestTask(urlString, jsonString, 2, authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The listener receives a ResponseDTO wrapping the parsed array, not the array itself.
            ResponseDTO fuelLocationDTOs = JsonResponseParser.parseListResponse(response, FuelLocationsDTO[].class, "data");
            fuelStopsByRouteUiListener.onResponseReceived(fuelLocationDTOs);
        } catch (Exception e) {
            Timber.e(e);
            // A failure while parsing the success body, or inside the listener, is reported with
            // code 0 and the lbl_oops title.
            fuelStopsByRouteUiListener.onError(0,false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO =JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // For example, error code "ACCESSDENIED" with message code "X" yields onError(status,
            // true, "X", details), because the comparison ignores case.
            fuelStopsByRouteUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Reached when the error body cannot be parsed or has no error code.
            fuelStopsByRouteUiListener.onError(response.getResponseCode(),false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
