/*
 * Shows fuel stops as a list, either near one source location or along a route, and keeps that
 * list in step with the map screen's shared stop table. When the screen starts with filters
 * pending, it runs a nearby search with the source coordinates or waits for a location fix, or it
 * runs a route search over the path points. Both search callbacks work out distances, apply the
 * saved amenity and chain filters, sort by the saved key, refill the adapter and rewrite the
 * shared table. The list is always rebuilt from that shared table when the view is created or the
 * orientation changes, so results survive both.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.android.gms.maps.model.Marker;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.SearchFuelStopsRequest;
import com.elrador.com.gateway.request.SearchFuelStopsbySourceDestinationRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.model.FuelStopSearchDTO;
import com.elrador.com.model.LocPoints;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.FuelFinderListAdapter;
import com.elrador.com.ui.listener.OnLocationFinderListener;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.com.ui.util.AlertDialogBuilder;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

/**
 * A list fragment that serves both as its own search callback and as the location listener for the
 * nearby search.
 */
public class FuelFinderListFragment extends FuelFinderBaseLocationFragment implements RequestCallbackListener, OnLocationFinderListener {

    @BindView(R.id.tv_fuel_finder_current_location)
    TextView mTvCurrentLocation;
    @BindView(R.id.iv_fuel_finder_source_cancel)
    ImageView mIvCurrentLocationCancel;
    @BindView(R.id.rl_fuel_finder_source)
    RelativeLayout mRCurrentLocationContent;
    //new sourcedestination
    @BindView(R.id.tv_fuel_finder_source_location)
    TextView mTvSourceLocation;
    @BindView(R.id.tv_fuel_finder_destiantion_location)
    TextView mTvDestinationLocation;
    @BindView(R.id.iv_fuel_finder_source_destiantion_cancel)
    ImageView mIvSourceDestinationCancel;
    @BindView(R.id.img_header_filter)
    ImageView mFilterViewClick;
    @BindView(R.id.rl_fuel_finder_source_destiantion)
    RelativeLayout mRSourceDestinationContent;
    @BindView(R.id.lv_fuel_finder)
    ListView mLvFuelFinder;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLabel;
    @BindView(R.id.img_second_option_item)
    ImageView mListViewClick;

    @BindView(R.id.footer_no_items)
    TextView mTvNoLocationsFound;

    @BindView(R.id.v_below_list)
    View mViewBelowList;

    /**
     * Created in initFuelFinderUI, so it is null until onCreateView has run; onResume and the
     * callbacks depend on that order.
     */
    private FuelFinderListAdapter mAdapter;

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public FuelFinderListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag ends up true if it was already set or if either saved filter string is
        // non-empty. For example, Amenities "wifi" with Chains "" gives true, so every start with
        // a saved filter reloads the list.
        ElraDorApplication.setMapFilterApply(ElraDorApplication.isMapFilterApply() ||
                preferences.getString("Amenities").length() > 0 ||
                preferences.getString("Chains").length() > 0);

        if (ElraDorApplication.isMapFilterApply()) {
            // The flag is cleared before the search starts, because onLocationSuccess only
            // searches while the flag is false.
            ElraDorApplication.setMapFilterApply(false);

            if (isSourceSearch()) {
                showLoader();
                // With no source location yet, the search is put off until a fix reaches
                // onLocationSuccess; the loader stays up until then.
                if (getSourceLocation() == null) {
                    setOnLocationFinderListener(this);
                } else {
                    startNetworkOparation(getSourceLocation().getLatitude(), getSourceLocation().getLongitude());
                }
            } else {
                // A route search needs a path; with none, nothing is requested and the list keeps
                // its current contents.
                if (getGooglePathDTO() != null) {
                    if (TimeUtility.isDeviceIdleTimeExceeded(preferences) == true) {
                        showTimeOutDialog();
                    }else {
                        searchFuelStopsForRoute();
                    }
                }
            }
        }
    }

    /**
     * Sends the route's points to the route search service and shows the result once sorted and
     * filtered. The loader and last-access time are set here, so callers only check the idle
     * timeout.
     */
    private void searchFuelStopsForRoute() {
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();

        FuelStopSearchDTO fuelStopSearchDTO = new FuelStopSearchDTO();
        fuelStopSearchDTO.setInNetworkOnly(preferences.getBoolean("PREFERENCE_IN_NETWORK"));
        // The radius comes from the string array at the saved position, or position 2 if nothing
        // is saved. The chosen entry must parse as an int, or parseInt throws.
        fuelStopSearchDTO.setRangeInMiles(Integer.parseInt(getResources().getStringArray(R.array.radius_array)[preferences.getInt("PREFERENCE_RADIUS_POSITION", 2)]));
        ArrayList<LocPoints> encodedPolyLines = new ArrayList<>();
        // Each path point is wrapped in a LocPoints, keeping path order.
        for (int i = 0; i < getGooglePathDTO().getPoints().size(); i++) {
            encodedPolyLines.add(new LocPoints(getGooglePathDTO().getPoints().get(i)));
        }
        fuelStopSearchDTO.setEncodedPolyLines(encodedPolyLines);
        new SearchFuelStopsbySourceDestinationRequest(fuelStopSearchDTO, new RequestCallbackListener() {
            @Override
            public void onResponseReceived(final ResponseDTO responseData) {
                // The loader is hidden before the attachment check, so it also goes away if the
                // fragment has been detached.
                hideLoader();
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<FuelLocationsDTO> fuelLocations = new ArrayList<>();
                            // The response object is cast to a FuelLocationsDTO array; any other
                            // type fails here.
                            fuelLocations.addAll(Arrays.asList((FuelLocationsDTO[]) responseData.getResponseObj()));
                            if (fuelLocations.isEmpty()) {
                                showAlertDialog(R.string.We_are_sorry, getString(R.string.lbl_no_matching_found), false, R.drawable.erorr_ico_mp);
                            }else {
                                ArrayList<FuelLocationsDTO> fuelStops = populateDistanceForStops(fuelLocations);
                                // The shared table gets every stop in the response, before the
                                // amenity and chain filters run, so the map can hold stops that
                                // this list hides.
                                syncWithGlobal(fuelStops);

                                String SortBy = preferences.getString("PREFERENCE_SORT_BY", getResources().getString(R.string.lbl_price));
                                List<FuelLocationsDTO> sortedStops = sortFuelStops(fuelStops, SortBy);

                                // Splitting on commas and dropping empty pieces turns "" into an
                                // empty list and "a,,b" into [a, b]. An empty list turns that
                                // filter off.
                                List<String> authToken = Arrays.asList(preferences.getString("Amenities").split(",")).stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
                                List<String> auth = Arrays.asList(preferences.getString("Chains").split(",")).stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
                                // A stop stays only if it has all the selected amenities and its
                                // chain id is not in the Chains list. For example, with Amenities
                                // [a, b], a stop offering [a] is dropped; with Chains [x], stops
                                // of chain x are dropped.
                                List<FuelLocationsDTO> filteredStops = sortedStops.stream().filter(p -> authToken.size() == 0 || p.getAmenities().containsAll(authToken)).filter(p1 -> auth.size() == 0 || !auth.contains(p1.getChainId())).collect(Collectors.toList());
                                mAdapter.clear();
                                mAdapter.addAll(filteredStops);
                                mAdapter.notifyDataSetChanged();
                                showFooter(mAdapter.isEmpty());
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(int errorId, Boolean isMandatory, final String errorTitle, final String errorShortString) {
                hideLoader();
                // A no-details error is shown as a "no matching" dialog, but the list is not
                // cleared here, unlike the nearby-search onError.
                if (errorId == AppConstants.NO_DETAILS_FOUND) {
                    if (isFragmentAvailable()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog = new AlertDialogBuilder(getActivity()).title(errorTitle).message(R.string.lbl_no_matching_found).buildAndShow();
                            }
                        });

                    }
                } else {
                    handleRequestError(errorId, isMandatory, errorTitle, errorShortString);
                }
            }

            @Override
            public void onError(String errorMessage, String title, ResponseDTO responseData) {

            }
        }, preferences.getString("AUTHTOKEN")).execute();

    }

    /**
     * Shows the "no locations" footer and hides the divider below the list when the list is empty,
     * and does the reverse when it is not.
     */
    private void showFooter(boolean isEmpty) {
        if (isEmpty) {
            mViewBelowList.setVisibility(View.GONE);
            mTvNoLocationsFound.setVisibility(View.VISIBLE);
        } else {
            mViewBelowList.setVisibility(View.VISIBLE);
            mTvNoLocationsFound.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a nearby search around the given coordinates. The analytics event is logged even when
     * there is no network or the session has timed out.
     */
    private void startNetworkOparation(double latitude, double longitude) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SEARCH_NEARBY_LOCATIONS, new Pair<>("latitude", latitude), new Pair<>("longitude", longitude));

        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // An idle timeout shows the timeout dialog and sends no request, so the last-access
            // time is not refreshed.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences) == true) {
                showTimeOutDialog();
            }else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                // In-network-only defaults to true here, and the radius uses the same array lookup
                // as the route search. This fragment receives the result through
                // onResponseReceived or onError.
                SearchFuelStopsRequest searchRequest = new SearchFuelStopsRequest(preferences.getString("AUTHTOKEN"), preferences.getBoolean("PREFERENCE_IN_NETWORK", true), latitude, longitude, Integer.parseInt(getResources().getStringArray(R.array.radius_array)[preferences.getInt("PREFERENCE_RADIUS_POSITION", 2)]), this);
                searchRequest.execute();
            }
        } else
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.FUEL_FINDER_LIST_VIEW);
        // updateTab and showFooter both rely on the view and adapter built in onCreateView.
        updateTab();
        showFooter(mAdapter.isEmpty());
    }

    @OnClick(R.id.img_second_option_item)
    public void showFuelFinderMap() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SHOW_MAP_VIEW);
        // Logs the map view event before calling removeBackStack.
        removeBackStack();
    }

    @OnClick(R.id.img_header_filter)
    public void onShowFilter() {
        ((HomeActivity) getActivity()).onFuelFinderFilterClick();
    }

    @OnItemClick(R.id.lv_fuel_finder)
    public void onItemClick(int index) {
        // The clicked position indexes the adapter, which holds the sorted and filtered stops
        // shown on screen.
        FuelLocationsDTO stop = mAdapter.getItem(index);
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_STOP_DETAILS,
                new Pair<>("item_id", stop.getId()),
                new Pair<>("item_name", stop.getName()),
                new Pair<>("item_brand", stop.getChainId()),
                new Pair<>("city", stop.getCity()),
                new Pair<>("state", stop.getState()),
                new Pair<>("discount_price", Double.valueOf(stop.getDiscountPrice())),
                new Pair<>("retail_price", Double.valueOf(stop.getRetailPrice()))
        );
        ((HomeActivity) getActivity()).onFuelFinderDetailsClick(stop.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fuel_finder_list, container, false);
        initFuelFinderUI(view);
        return view;
    }

    @OnClick(R.id.img_header_back)
    public void onHomeClick() {
        ((HomeActivity) getActivity()).onHomeClick();
    }


    /**
     * Binds the views, fills in the header and the location labels for the current mode, and
     * builds a new adapter from the shared stop table. It is called on each view creation and
     * orientation change, and each call replaces mAdapter.
     */
    private void initFuelFinderUI(View view) {

        ButterKnife.bind(this, view);
        // Whether the home icon shows depends on a saved setting; when hidden, the back control is
        // gone entirely.
        if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(getHomeIcon());

        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }

        mTxtHeaderLabel.setText(R.string.fuel_finder);
        mListViewClick.setImageResource(R.drawable.map_btn);
        mListViewClick.setVisibility(View.VISIBLE);

        mFilterViewClick.setVisibility(View.VISIBLE);
        if (isSourceSearch()) {
            mRCurrentLocationContent.setVisibility(View.VISIBLE);
            mRSourceDestinationContent.setVisibility(View.GONE);
            if (getSourceLocation() == null) {
                mTvCurrentLocation.setText(getResources().getString(R.string.lbl_No_Source));
            } else {
                // The "Current Location" label is shown on its own; any other source is shown as
                // "city,state".
                if (getSourceLocation().getCity().equalsIgnoreCase(getResources().getString(R.string.lbl_Current_Location))) {
                    mTvCurrentLocation.setText(getSourceLocation().getCity());
                } else
                    mTvCurrentLocation.setText(String.format("%s,%s", getSourceLocation().getCity(), getSourceLocation().getState()));
            }
            // Clearing the source empties the list and footer, then hands control back to the
            // activity's fuel finder entry point.
            mIvCurrentLocationCancel.setOnClickListener(v -> {
                setSourceLocation(null);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                showFooter(mAdapter.isEmpty());
                ((HomeActivity) getActivity()).onFuelFinderClick();
            });
        } else {
            mRSourceDestinationContent.setVisibility(View.VISIBLE);
            mRCurrentLocationContent.setVisibility(View.GONE);

            if (getSourceLocation() == null) {
                // Route mode puts a ": " prefix before each label and uses "city, state" with a
                // space.
                mTvSourceLocation.setText(String.format(": %s", getString(R.string.lbl_No_Source)));
            } else {
                if (getSourceLocation().getCity().equalsIgnoreCase(getResources().getString(R.string.lbl_Current_Location))) {
                    mTvSourceLocation.setText(String.format(": %s", getSourceLocation().getCity()));
                } else
                    mTvSourceLocation.setText(String.format(": %s, %s", getSourceLocation().getCity(), getSourceLocation().getState()));
            }
            if (getDestinationLocation() == null) {
                mTvDestinationLocation.setText(String.format(": %s", getString(R.string.lbl_No_Destination)));
            } else {
                if (getDestinationLocation().getCity().equalsIgnoreCase(getResources().getString(R.string.lbl_Current_Location))) {
                    mTvDestinationLocation.setText(String.format(": %s", getDestinationLocation().getCity()));
                } else
                    mTvDestinationLocation.setText(String.format(": %s, %s", getDestinationLocation().getCity(), getDestinationLocation().getState()));
            }

            // Clearing a route removes both the source and the destination before the list is
            // emptied.
            mIvSourceDestinationCancel.setOnClickListener(v -> {
                setSourceLocation(null);
                setDestinationLocation(null);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                showFooter(mAdapter.isEmpty());
                ((HomeActivity) getActivity()).onFuelFinderClick();
            });

        }

        List<FuelLocationsDTO> fuelLocationsDTOList = new ArrayList<>();
        // The list starts from the stops held in the shared table, taking only the stop half of
        // each pair and ignoring the marker.
        for (Pair<FuelLocationsDTO, Marker> dto : FuelFinderMapFragment.getFUEL_STOPS().values()) {
            fuelLocationsDTOList.add(dto.getFirst());
        }

        // The saved sort key is used, defaulting to the price label.
        String SortBy = preferences.getString("PREFERENCE_SORT_BY", getString(R.string.lbl_price));
        fuelLocationsDTOList = sortFuelStops(fuelLocationsDTOList, SortBy);

        mAdapter = new FuelFinderListAdapter(getActivity(), R.layout.fuel_finder_list_litem, fuelLocationsDTOList);
        mLvFuelFinder.setAdapter(mAdapter);
        // Only the divider is set here; the empty footer is left for showFooter, which onResume
        // calls.
        if (mAdapter.isEmpty()) {
            mViewBelowList.setVisibility(View.GONE);
        } else {
            mViewBelowList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is rebuilt in place, so its views are re-bound and the list is refilled from
        // the shared table.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // The old child views must be removed first, or the new layout would be added next to
        // them.
        viewGroup.removeAllViewsInLayout();
        // Because it is inflated into viewGroup, inflate returns viewGroup itself, and ButterKnife
        // binds against that root.
        View subView = inflater.inflate(R.layout.fragment_fuel_finder_list, viewGroup);
        initFuelFinderUI(subView);
    }

    @Override
    public void onResponseReceived(final ResponseDTO responseDTO) {
        hideLoader();
        // Like the route search, this path checks that the fragment is still attached.
        if (!isFragmentAvailable()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<FuelLocationsDTO> fuelLocations = new ArrayList<>();
                fuelLocations.addAll(Arrays.asList((FuelLocationsDTO[]) responseDTO.getResponseObj()));
                // Distances are filled in before filtering and sorting, so a sort by distance has
                // values to use.
                fuelLocations = populateDistanceForStops(fuelLocations);

                List<String> authToken = Arrays.asList(preferences.getString("Amenities").split(",")).stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
                List<String> auth = Arrays.asList(preferences.getString("Chains").split(",")).stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
                // The amenity and chain filters work as in the route search, but here they run
                // before sorting.
                List<FuelLocationsDTO> filteredLocations = fuelLocations.stream().filter(p -> authToken.size() == 0 || p.getAmenities().containsAll(authToken)).filter(p1 -> auth.size() == 0 || !auth.contains(p1.getChainId())).collect(Collectors.toList());

                String SortBy = preferences.getString("PREFERENCE_SORT_BY", getString(R.string.lbl_price));
                List<FuelLocationsDTO> fuelStops = sortFuelStops(filteredLocations, SortBy);

                // Unlike the route search, only the filtered stops go into the shared table, so
                // the map shows what the list shows.
                syncWithGlobal(filteredLocations);

                mAdapter.clear();
                mAdapter.addAll(fuelStops);
                mAdapter.notifyDataSetChanged();
                showFooter(mAdapter.isEmpty());
                // An empty result after filtering still clears the list and shows the footer, then
                // adds the apology dialog.
                if (filteredLocations.isEmpty()) {
                    //Show Alert Dialog
                    showAlertDialog(R.string.We_are_sorry, getString(R.string.lbl_no_matching_found), false, R.drawable.erorr_ico_mp);
                }

            }
        });


    }


    //update map fuel stop
    private void syncWithGlobal(List<FuelLocationsDTO> fuel_stops) {
        // Replaces the whole shared table with the given stops, keyed by stop id, with no marker
        // yet. If two stops share an id, the later one wins.
        Map<String, Pair<FuelLocationsDTO, Marker>> FUEL_STOPS = FuelFinderMapFragment.getFUEL_STOPS();
        FUEL_STOPS.clear();
        for (FuelLocationsDTO fuelLocationsDTO : fuel_stops) {
            FUEL_STOPS.put(fuelLocationsDTO.getId(), new Pair<>(fuelLocationsDTO, null));
        }
    }

    @Override
    public void onError(int ErrorId, Boolean isMandatory, final String ErrorTitle, String errorShortString) {
        hideLoader();
        // A no-details error empties the list and footer before showing the dialog; any other
        // error goes to the shared handler.
        if (ErrorId == AppConstants.NO_DETAILS_FOUND) {
            if (!isFragmentAvailable()) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    showFooter(mAdapter.isEmpty());
                    dialog = new AlertDialogBuilder(getActivity()).title(ErrorTitle).message(R.string.lbl_no_matching_found).buildAndShow();
                }
            });

        } else {
            handleRequestError(ErrorId, isMandatory, ErrorTitle, errorShortString);
        }
    }

    @Override
    public void onError(String errorMessage, String title, ResponseDTO responseData) {

    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_FUEL_FINDER);
    }


    /**
     * Called once a fix arrives for the deferred nearby search from onStart. The fix is stored in
     * the base class's static current-location fields, and the search then reads it back from
     * them.
     */
    @Override
    public void onLocationSuccess(final Location location) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoader();
                // The search is skipped if the filter flag has been set again since onStart
                // cleared it.
                if (!ElraDorApplication.isMapFilterApply()) {
                    FuelFinderBaseLocationFragment.setHasCurrentLocation(true);
                    FuelFinderBaseLocationFragment.setCurrentLat(location.getLatitude());
                    FuelFinderBaseLocationFragment.setCurrentLong(location.getLongitude());
                    startNetworkOparation(FuelFinderBaseLocationFragment.getCurrentLat(), FuelFinderBaseLocationFragment.getCurrentLong());
                }
            }
        });
    }

    @Override
    public void onLocationFailure(Exception exception) {
        // A failed fix only hides the loader; no search runs and the list stays as it was.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoader();
            }
        });
    }

}
