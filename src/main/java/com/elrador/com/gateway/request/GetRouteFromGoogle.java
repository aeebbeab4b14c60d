/*
 * Fetches a driving route on the AsyncTask background thread and passes it to the UI listener
 * wrapped in a ResponseDTO. doInBackground adds the optional avoid values to the builder's URL.
 * onNetworkResponse checks the status and gives the first route to parseRoute, which reads the
 * bounds and step polylines and runs decodePolyline on the overview. Any exception while reading
 * the reply is reported as NO_DETAILS_FOUND.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.model.GooglePathDTO;
import com.elrador.com.model.LocCoordinates;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.pelvenex.clientApp.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Asks Google Directions for a driving route between two points and delivers the first route as a
 * GooglePathDTO: its overview polyline (encoded and decoded), its bounds, and the encoded polyline
 * of each step, which the fuel stop search runs along.
 */
public class GetRouteFromGoogle extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final double sourceLatitude;
    private final double sourceLongitude;
    private final double destinationLatitude;
    private final double destinationLongitude;
    /**
     * Each is a Directions "avoid" value (e.g. "tolls", "highways"), or empty for none.
     */
    private final String avoidTolls;
    private final String avoidHighways;
    private final RequestCallbackListener routeUiListener;

    public GetRouteFromGoogle(double sourceLatitude, double sourceLongitude, double destinationLatitude,
                              double destinationLongitude, String avoidTolls, String avoidHighways,
                              RequestCallbackListener routeUiListener) {
        this.sourceLatitude = sourceLatitude;
        this.sourceLongitude = sourceLongitude;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.avoidTolls = avoidTolls;
        this.avoidHighways = avoidHighways;
        this.routeUiListener = routeUiListener;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The builder gives the absolute Directions URL with origin, destination, sensor, mode,
        // alternatives and key; the avoid values are added here, joined with '|'.
        StringBuilder url = new StringBuilder(QueryRequestBuilder.formGettingPathFromGoogle(sourceLatitude,
                sourceLongitude, destinationLatitude, destinationLongitude));
        StringBuilder avoid = new StringBuilder();
        // Example: "tolls" and "highways" give "tolls|highways", sent as
        // "&avoid=tolls%7Chighways". If one value is empty or null only the other is sent, and if
        // both are empty no parameter is added.
        for (String value : new String[]{avoidTolls, avoidHighways}) {
            if (value != null && !value.isEmpty()) {
                if (avoid.length() > 0) {
                    avoid.append('|');
                }
                avoid.append(value);
            }
        }
        if (avoid.length() > 0) {
            try {
                url.append("&avoid=").append(URLEncoder.encode(avoid.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
            }
        }
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // GET without an Authorization header: the Google key travels in the query.
        requestResponseHandler.createRequestTask(url.toString(), null, 1, null, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        GooglePathDTO googlePathDTO;
        try {
            JSONObject json = response.getResponseObject();
            // routes is read before the status is checked. A reply without a routes key, or a null
            // body, therefore throws and is reported as an internal error rather than as no data.
            JSONArray routes = json.getJSONArray("routes");
            // Any status other than OK (ZERO_RESULTS, NOT_FOUND, REQUEST_DENIED, ...) means there
            // is no route to show.
            if (!"OK".equals(json.optString("status")) || routes.length() == 0) {
                Timber.w("Directions status %s", json.optString("status"));
                routeUiListener.onError(AppConstants.NO_DETAILS_FOUND, false, ElraDorApplication.getResString(R.string.We_are_sorry),
                        ElraDorApplication.getResString(R.string.err_msg_unable_to_find_data));
                return;
            }
            // Only the first route is used, even when alternatives came back.
            googlePathDTO = parseRoute(routes.getJSONObject(0));
        } catch (Exception e) {
            Timber.e(e);
            routeUiListener.onError(AppConstants.NO_DETAILS_FOUND, false, ElraDorApplication.getResString(R.string.We_are_sorry),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
            return;
        }
        // Unlike the portal requests, the result is wrapped here in a new ResponseDTO whose
        // responseObj is the path.
        ResponseDTO responseDTO = new ResponseDTO();
        responseDTO.setResponseObj(googlePathDTO);
        routeUiListener.onResponseReceived(responseDTO);
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        // No body is parsed on error. The handler's message is shown, or the unable-to-find text
        // when it is null, and the access-denied flag is false.
        routeUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops),
                response.getResponseMessage() != null ? response.getResponseMessage()
                        : ElraDorApplication.getResString(R.string.err_msg_unable_to_find_data));
    }

    private static GooglePathDTO parseRoute(JSONObject route) throws Exception {
        String overview = route.getJSONObject("overview_polyline").getString("points");
        Gson gson = new Gson();
        JSONObject bounds = route.getJSONObject("bounds");
        LocCoordinates northEast = gson.fromJson(bounds.getJSONObject("northeast").toString(), LocCoordinates.class);
        LocCoordinates southWest = gson.fromJson(bounds.getJSONObject("southwest").toString(), LocCoordinates.class);

        ArrayList<String> stepPolylines = new ArrayList<>();
        JSONArray legs = route.getJSONArray("legs");
        // Steps of all legs go into one flat list, in leg order and then step order.
        for (int l = 0; l < legs.length(); l++) {
            JSONArray steps = legs.getJSONObject(l).getJSONArray("steps");
            for (int s = 0; s < steps.length(); s++) {
                stepPolylines.add(steps.getJSONObject(s).getJSONObject("polyline").getString("points"));
            }
        }
        // The overview is kept encoded and also decoded, so callers get both forms.
        return new GooglePathDTO(overview, northEast, southWest, stepPolylines, decodePolyline(overview));
    }

    /**
     * Decodes Google's encoded polyline format: per point, the latitude and longitude deltas in
     * 1e-5 degrees, zig-zag signed, in 5-bit chunks offset by 63.
     */
    private static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass decodes one point, latitude first and then longitude. A string that ends
        // partway through a point makes charAt throw, and onNetworkResponse's catch reports that
        // as an internal error.
        while (index < encoded.length()) {
            int[] result = new int[2];
            for (int c = 0; c < 2; c++) {
                int shift = 0;
                int value = 0;
                int b;
                do {
                    // After subtracting 63, a value of 32 or more has the continuation bit set, so
                    // the loop reads another 5-bit chunk into the next higher bits.
                    b = encoded.charAt(index++) - 63;
                    value |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zig-zag decode: an even v gives v/2 and an odd v gives -(v+1)/2. For example,
                // "_p~iF" builds 7700000, which gives 3850000, and dividing by 1E5 gives 38.5
                // degrees.
                result[c] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            // Deltas accumulate, so the first point is absolute and each later point is relative
            // to the one before it.
            lat += result[0];
            lng += result[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }
}
