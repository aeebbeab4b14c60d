/*
 * Shows one truck stop's details. As soon as the fragment is created, it fetches the stop using
 * the id from its arguments. From the returned FuelLocationsDTO it fills the price rows, address,
 * phone, amenity icons and a marker on a small map. The fetch and the map load race each other, so
 * the result is stored in fuelStop; both the response path and the getMapAsync callback lead to
 * showStopOnMap, which acts only once both exist. The embedded MapView receives the fragment's
 * lifecycle calls by hand. Navigate, call and report do nothing until fuelStop is loaded, and both
 * network calls pass through shouldCallApi first.
 */
package com.elrador.com.ui.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.PhoneUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetFuelFinderDetails;
import com.elrador.com.gateway.request.ReportLocationRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.map.MapWrapperLayout;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.model.ReportLocationDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.AlertDialogReportLocationProbBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Details of one truck stop (GET truckstops/{id}): prices, address with a navigate link, phone
 * with the dialer, amenities and a small map. "Report a problem" posts the user's text to
 * feedback. Opened through HomeActivity.onFuelFinderDetailsClick from the map, the list and
 * TRUCKSTOP notifications.
 */
public class FuelFinderStopDetailFragment extends BaseFragment {

    /**
     * Bundle key for the stop id: newInstance writes it and onCreate reads it.
     */
    private static final String ARG_TRUCKSTOP_ID = "ARG_TRUCKSTOP_ID";

    /**
     * Package-private so that ButterKnife.bind in onCreateView can assign them. They refer only to
     * the current view.
     */
    TextView mTxtHeaderLable;
    ImageView mImgHeaderBack;
    TextView mTVStopName;
    TextView mTVStopNameVal;
    TextView mTVRetailPrice;
    TextView mTVRetailPriceVal;
    TextView mTVApexDiscount;
    TextView mTVApexDiscVal;
    TextView mTVApexPrice;
    TextView mTVApexPriceVal;
    TextView mTVStateTax;
    TextView mTVStateTaxVal;
    TextView mTVExTaxPrice;
    TextView mTVExTaxPriceVal;
    TextView mTVAddress;
    TextView mTVAddressVal;
    TextView mTVNavigate;
    TextView mTVCall;
    TextView mTVPhoneNo;
    ImageView mIVResturant;
    ImageView mIVShower;
    ImageView mIVScales;
    ImageView mIVMinorRepair;
    ImageView mIVTireRepair;
    ImageView mIVAtm;
    Button mBtnReportProb;
    ImageView mTVApexPriceDivider;
    ImageView mIVStopNameDivider;
    TextView mTVDisclaimer;

    /**
     * Always three decimals and at least one integer digit, for example 3.5 gives "3.500" and
     * 0.12345 gives "0.123".
     */
    private final NumberFormat formatter = new DecimalFormat("#0.000");
    private String truckstopId;
    /** Kept across view recreation, e.g. when returning from the ex-tax document. */
    private FuelLocationsDTO fuelStop;
    /**
     * Belongs to the current view: created in onCreateView and set to null in onDestroyView. That
     * is why onSaveInstanceState and onLowMemory check it for null.
     */
    private MapView mapView;
    /**
     * Set only in the getMapAsync callback and cleared with the view. Null means the map is not
     * ready yet.
     */
    private GoogleMap map;

    /**
     * Puts the stop id into the fragment's arguments, so the id is still there when the system
     * recreates the fragment.
     */
    public static FuelFinderStopDetailFragment newInstance(String truckstopId) {
        FuelFinderStopDetailFragment fragment = new FuelFinderStopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TRUCKSTOP_ID, truckstopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance.
        truckstopId = getArguments().getString(ARG_TRUCKSTOP_ID);
        // The request starts before any view exists. Its response may arrive before or after
        // onCreateView, which is why both places can fill the views.
        fetchStopDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stop_details, container, false);
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.fuel_finder);

        mapView = view.findViewById(R.id.stop_details_map);
        final MapWrapperLayout wrapperLayout = view.findViewById(R.id.wrapperlayout_stop_details_map);
        // The saved state is forwarded so the map view can restore its own state. getMapAsync then
        // delivers the map later on the main thread.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            MapsInitializer.initialize(getActivity());
            map = googleMap;
            // The wrapper receives the map and a value of 59 dp converted to pixels for the
            // current screen density.
            wrapperLayout.init(googleMap, FuelFinderMapFragment.Companion.getPixelsFromDp(getActivity(), 59f));
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            // Covers the case where the stop details arrived before the map was ready.
            showStopOnMap();
        });

        // If the response came earlier, before this view or during an earlier one, the views are
        // filled here. Otherwise the response handler fills them.
        if (fuelStop != null) {
            updateStopDetails();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each MapView lifecycle call is forwarded from the fragment's matching callback, because
        // an embedded MapView receives none on its own.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen logs the screen again and
        // re-marks the fuel finder tab.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.TRUCK_STOP_DETAILS);
        updateTab();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed with the fragment's view, not with the fragment, because the
        // next onCreateView creates a new one. Dropping map makes a later showStopOnMap call do
        // nothing.
        mapView.onDestroy();
        mapView = null;
        map = null;
    }

    /**
     * Returns true only when the network is up and the idle timeout has not passed.
     */
    private boolean shouldCallApi() {
        // Order matters. With no network only the no-data dialog is shown and the idle check is
        // skipped. Passing both checks updates the stored last-access time before returning true.
        if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return false;
        }
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showTimeOutDialog();
            return false;
        }
        TimeUtility.updateLastWsAccessTime(preferences);
        return true;
    }

    private void fetchStopDetails() {
        if (!shouldCallApi()) {
            return;
        }
        showLoader();
        // Sends the stored AUTHTOKEN preference with the stop id. The handler switches to the UI
        // thread with runOnUiThread before it touches any views.
        new GetFuelFinderDetails(preferences.getKeyString("AUTHTOKEN"), truckstopId, new RequestCallbackListener() {
            @Override
            public void onResponseReceived(final ResponseDTO responseDTO) {
                // Responses that arrive after the fragment is no longer available are dropped.
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(() -> {
                        hideLoader();
                        // A failed or empty response leaves fuelStop and the views as they were.
                        if (!responseDTO.isSuccess() || responseDTO.getResponseObj() == null) {
                            return;
                        }
                        fuelStop = (FuelLocationsDTO) responseDTO.getResponseObj();
                        // Without a view, the stop is kept and the next onCreateView applies it.
                        if (getView() != null) {
                            updateStopDetails();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, Boolean accessDenied, String title, String message) {
                handleRequestError(code, accessDenied, title, message);
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {
            }
        }).execute();
    }

    /**
     * Needs fuelStop and a bound view. Fills every section from fuelStop and ends by placing the
     * map marker, which waits if the map is not ready yet.
     */
    private void updateStopDetails() {
        mTxtHeaderLable.setText(fuelStop.getSignName());
        // With no name, the whole row holding the name label is hidden along with its divider,
        // instead of showing an empty value.
        if (fuelStop.getName() == null) {
            ((View) mTVStopName.getParent()).setVisibility(View.GONE);
            mIVStopNameDivider.setVisibility(View.GONE);
        } else {
            mTVStopNameVal.setText(fuelStop.getName());
        }

        // A retail price of 0 means no price data, as on the map and list.
        String noPrice = getString(R.string.null_fuel_finder_replace_string);
        // Example: retail 3.999, discount 3.500 and state tax 0.300 show a discount of $0.499, a
        // client price of $3.500 and an ex-tax price of $3.200. A discount of 0 means none, so the
        // client price falls back to retail: $3.999, and ex-tax becomes $3.699. A retail of 0 puts
        // the placeholder in all five rows, even if the other prices are set.
        boolean hasPrice = fuelStop.getRetailPrice() != 0.0;
        boolean hasDiscount = hasPrice && fuelStop.getDiscountPrice() != 0.0;
        double clientPrice = hasDiscount ? fuelStop.getDiscountPrice() : fuelStop.getRetailPrice();
        mTVRetailPriceVal.setText(hasPrice ? formatPrice(fuelStop.getRetailPrice()) : noPrice);
        mTVApexDiscVal.setText(hasDiscount ? formatPrice(fuelStop.getRetailPrice() - fuelStop.getDiscountPrice()) : noPrice);
        mTVApexPriceVal.setText(hasPrice ? formatPrice(clientPrice) : noPrice);
        mTVStateTaxVal.setText(hasPrice ? formatPrice(fuelStop.getStateFuelTax()) : noPrice);
        mTVExTaxPriceVal.setText(hasPrice ? formatPrice(clientPrice - fuelStop.getStateFuelTax()) : noPrice);

        // A street address, when present, goes on its own line above the location. The zip follows
        // the location after one space.
        StringBuilder address = new StringBuilder();
        if (fuelStop.getAddress() != null) {
            address.append(fuelStop.getAddress()).append('\n');
        }
        address.append(fuelStop.getLocation());
        if (fuelStop.getZip() != null) {
            address.append(' ').append(fuelStop.getZip());
        }
        mTVAddressVal.setText(address.toString());

        String phone = fuelStop.getPhone();
        // A missing, empty or "N/A" phone (in any case) hides both the call action and the number.
        // Otherwise both are made visible again, since an earlier fill may have hidden the same
        // views.
        if (phone == null || phone.isEmpty() || phone.equalsIgnoreCase("N/A")) {
            mTVCall.setVisibility(View.GONE);
            mTVPhoneNo.setVisibility(View.GONE);
        } else {
            mTVCall.setVisibility(View.VISIBLE);
            mTVPhoneNo.setVisibility(View.VISIBLE);
            mTVPhoneNo.setText(PhoneUtility.getUSMobileNoFormat(phone));
        }

        List<String> amenities = fuelStop.getAmenities();
        showAmenity(mIVResturant, amenities, "restaurant");
        showAmenity(mIVShower, amenities, "shower");
        showAmenity(mIVScales, amenities, "scale");
        showAmenity(mIVMinorRepair, amenities, "minor repair");
        showAmenity(mIVTireRepair, amenities, "tire repair");
        showAmenity(mIVAtm, amenities, "atm");

        // Places the marker now if the map is ready; otherwise the getMapAsync callback will place
        // it.
        showStopOnMap();
    }

    private String formatPrice(double price) {
        // Adds a dollar sign in front of the formatted value, for example 3.5 gives "$3.500".
        return String.format("$%s", formatter.format(price));
    }

    /**
     * Amenities the stop lacks are dimmed, matching names without regard to case or plural.
     */
    private void showAmenity(ImageView imageView, List<String> amenities, String name) {
        // Each entry is lower-cased and searched for the name as a substring, so "Showers" counts
        // for shower and "Truck Scales" counts for scale. Null entries are skipped, but the list
        // itself must not be null.
        boolean present = false;
        for (String amenity : amenities) {
            if (amenity != null && amenity.toLowerCase(Locale.US).contains(name)) {
                present = true;
                break;
            }
        }
        // Present amenities are fully opaque. Missing ones are drawn at 15% opacity rather than
        // hidden, so the icon row keeps its layout.
        imageView.setAlpha(present ? 1f : 0.15f);
    }

    /**
     * Runs once both the map and the stop are there, whichever comes last.
     */
    private void showStopOnMap() {
        if (map == null || fuelStop == null) {
            return;
        }
        LatLng position = new LatLng(fuelStop.getLatitude(), fuelStop.getLongitude());
        // Earlier markers are cleared first, so repeated calls leave a single marker, centred on
        // the stop at zoom 14.
        map.clear();
        map.addMarker(new MarkerOptions().position(position).title(fuelStop.getSignName()));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
    }

    void onBackClick() {
        removeBackStack();
    }

    void onNavigateClick() {
        // Does nothing until the details have loaded.
        if (fuelStop == null) {
            return;
        }
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.NAVIGATE_TO_STOP, "item_id", fuelStop.getId());
        // Builds a geo URI centred on the stop with a labelled query, for example
        // "geo:35.000000,-97.000000?q=35.000000,-97.000000(Sign)". Locale.US keeps the decimal
        // point a dot. Uri.encode stops spaces or parentheses in the sign name from breaking the
        // query.
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", fuelStop.getLatitude(), fuelStop.getLongitude(),
                fuelStop.getLatitude(), fuelStop.getLongitude(), Uri.encode(fuelStop.getSignName())));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No installed app could open the URI, so a generic error dialog is shown instead.
            showAlertDialog(R.string.We_tried_everything, getString(R.string.Something_went_wrong), null, true, R.drawable.erorr_ico_mp);
        }
    }

    void callTCS() {
        if (fuelStop == null) {
            return;
        }
        final String canMakeCallStatus = PhoneUtility.isCallFeatureAvailable(getActivity());
        // "YES" when calling is possible; otherwise the message to show.
        if ("YES".equals(canMakeCallStatus)) {
            // The prompt uses the formatted number shown in the view, while the call itself uses
            // the raw phone from fuelStop.
            String dialogMessage = getString(R.string.stop_detail_call_tcs_number) + " " + mTVPhoneNo.getText().toString() + "?";
            showAlertDialog(dialogMessage, v -> {
                if (v.getId() == R.id.btn_right) {
                    PhoneUtility.makeCall(getActivity(), fuelStop.getPhone());
                }
                // Either button closes the dialog; only the right-hand button dials.
                dialog.dismiss();
            }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));
        } else {
            showAlertDialog(R.string.We_tried_everything, canMakeCallStatus, null, true, R.drawable.erorr_ico_mp);
        }
    }

    void onDisclaimerClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.STOP_DISCLAIMER);
        // The dialog shows the disclaimer view's own text, so it matches what is on screen.
        showAlertDialog(mTVDisclaimer.getText().toString(), null, null, true, R.drawable.info_icon);
    }

    void showExtaxDetails() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_EX_TAX_EXAMPLE);
        Bundle bundle = new Bundle();
        // Hands the ex-tax example's document id and display name to the host activity, which has
        // to be a HomeActivity for the cast to succeed.
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC", getResources().getString(R.string.tcs_documents_service_ex_tax_price_id));
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC_NAME", getResources().getString(R.string.ex_tax_price_example));
        ((HomeActivity) getActivity()).onDocumentsClick(bundle);
    }

    /**
     * Asks for a description of the problem; Send posts it with the stop id.
     */
    void onReportProblemClick() {
        if (fuelStop == null) {
            return;
        }
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.STOP_FEEDBACK_CLICKED);
        // Any dialog already showing is dismissed and replaced by this one.
        final AlertDialogReportLocationProbBinding dialogBinding = AlertDialogReportLocationProbBinding.inflate(getLayoutInflater());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout draw its own shape. The
            // title bar is removed, and tapping outside does not close the dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnLeft.setOnClickListener(v -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.STOP_FEEDBACK_CANCELLED);
            dialog.dismiss();
        });
        dialogBinding.btnRight.setOnClickListener(v -> {
            String problem = dialogBinding.etLocationProblem.getText().toString().trim();
            // Input that is only whitespace counts as empty: an inline error is shown and the
            // dialog stays open.
            if (problem.isEmpty()) {
                dialogBinding.etLocationProblem.setError(getString(R.string.You_cant_leave_that_blank));
                return;
            }
            dialog.dismiss();
            sendLocationReport(problem);
        });
        dialog.show();
    }

    private void sendLocationReport(String problem) {
        // Runs the same network and idle checks as the details fetch. If they fail, the text the
        // user typed is not sent.
        if (!shouldCallApi()) {
            return;
        }
        ReportLocationDTO reportLocationDTO = new ReportLocationDTO();
        reportLocationDTO.setTruckstopId(fuelStop.getId());
        reportLocationDTO.setFeedbackText(problem);
        showLoader();
        new ReportLocationRequest(reportLocationDTO, preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(() -> {
                        hideLoader();
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.STOP_FEEDBACK_SENT);
                        showAlertDialog(R.string.lbl_success, R.string.feedback_success_message, null, true, R.drawable.success_icon);
                    });
                }
            }

            @Override
            public void onError(int code, Boolean accessDenied, String title, String message) {
                handleRequestError(code, accessDenied, title, message);
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {
            }
        }).execute();
    }

    /**
     * Marks the fuel finder tab in HomeActivity. onResume calls this each time the fragment
     * resumes.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_FUEL_FINDER);
    }
}
