/*
 * Suggests cities while the user types, by querying a backend over HTTP and showing the matches in
 * a drop-down list. The Filter's performFiltering runs autocomplete off the UI thread for inputs
 * of two or more characters, and publishResults then swaps in the new list and notifies the view.
 * getCount, getItem and getView all read resultList rather than the ArrayAdapter's own storage, so
 * that field is the only data the list shows.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.common.constants.ConnectionConstants;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.model.CityDTO;
import com.elrador.com.ui.fragment.FuelFinderBaseLocationFragment;
import com.pelvenex.clientApp.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<CityDTO> implements Filterable {

    /**
     * Replaced wholesale by publishResults; it starts empty, so getCount is zero before the first
     * search.
     */
    private List<CityDTO> resultList = new ArrayList<CityDTO>();
    private LayoutInflater mInflater;
    private boolean addCurrentLocation;
    private String authorization;

    public PlacesAutoCompleteAdapter(Context context, int resource, boolean currentLocation) {
        super(context, resource);
        // The bearer token is captured once here, so a token stored later is not seen by this
        // adapter.
        authorization = ElraDorPreferences.getInstance(context).getString("AUTHTOKEN");
        this.addCurrentLocation = currentLocation;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public CityDTO getItem(int index) {
        // An out-of-range index returns null instead of throwing, and getView then leaves the row
        // as it is.
        if (index < resultList.size()) {
            return resultList.get(index);
        } else {
            return null;
        }
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Fewer than two characters skips the request, leaving values null and count zero.
                if (constraint != null && constraint.length() >= 2) {
                    // Retrieve the autocomplete results.
                    List<CityDTO> list = autocomplete(constraint.toString());
                    // Assign the data to the FilterResults
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A result without values keeps the old list, but a zero count still invalidates
                // the view. An empty list from a failed request replaces the old list and also
                // invalidates.
                if (results != null && results.values != null) {
                    resultList = (List<CityDTO>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Fetches matches for input synchronously and returns them as CityDTOs. Any URL, I/O or JSON
     * failure is logged and yields an empty list, never null.
     */
    private List<CityDTO> autocomplete(String input) {

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        InputStreamReader in = null;

        try {
            String query = QueryRequestBuilder.getFuelFinderCityStatesListQuery(input);
            // The query built from the input is appended to the REST base and passed through
            // ConnectionConstants.route before the connection opens.
            String place = ConnectionConstants.route("https://ws.backend.example/rest/" + query);

            URL queryURL = new URL(place);
            conn = (HttpURLConnection) queryURL.openConnection();
            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // The header must be set before getInputStream, which sends the request.
            conn.setRequestProperty("Authorization", "Bearer " + authorization);
            in = new InputStreamReader(conn.getInputStream());

            // Reads in 1024-char chunks until end of stream, appending only the count read, so a
            // partial last chunk adds no stale chars.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Timber.e(e, "Error processing Places API URL");
            return new ArrayList<CityDTO>();
        } catch (IOException e) {
            Timber.e(e, "Error connecting to Places API");
            return new ArrayList<CityDTO>();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Timber.e(e, e.toString());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        List<CityDTO> cities;
        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());

            // The response must be an object whose data array holds entries with city, latitude,
            // longitude and state.
            JSONArray resultJson = jsonObj.getJSONArray("data");
            // Extract the cities from the results
            cities = new ArrayList<CityDTO>(resultJson.length());

            // When enabled, a Current Location entry with the coordinates from
            // FuelFinderBaseLocationFragment goes first if the input contains lowercase "cu". So
            // "cur" shows it, but "Cur" does not.
            if(addCurrentLocation && input.contains("cu")){
                cities.add(new CityDTO("Current Location", FuelFinderBaseLocationFragment.getCurrentLat(), FuelFinderBaseLocationFragment.getCurrentLong(), "Current Location"));
            }

            for (int i = 0; i < resultJson.length(); i++) {
                cities.add(new CityDTO(resultJson.getJSONObject(i).getString("city"),
                        resultJson.getJSONObject(i).getDouble("latitude"),
                        resultJson.getJSONObject(i).getDouble("longitude"),
                        resultJson.getJSONObject(i).getString("state")));
            }
        } catch (JSONException e) {
            Timber.e(e, "Cannot process JSON results");
            return new ArrayList<CityDTO>();
        }
        return cities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.place_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityDTO cityDTO = this.getItem(position);
        if (cityDTO != null) {
            // The Current Location entry shows only its name, and other cities show as "City,
            // State"; for example, city Springfield with state IL gives "Springfield, IL".
            if (cityDTO.getCity().equalsIgnoreCase("Current Location")) {
                holder.txtTitle.setText(cityDTO.getCity());
            } else {
                holder.txtTitle.setText(String.format("%s, %s", cityDTO.getCity(), cityDTO.getState()));
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_city_search)
        TextView txtTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
