/*
 * Fuel-finder filter screen where the user picks network-only, toll and highway avoidance, search
 * radius, sort order, ex-tax pricing and amenity pills, all stored in the shared preferences
 * store. onCreate loads the saved values into working fields and snapshots them. onCreateView and
 * onConfigurationChanged both run initOptionUI, which builds the amenity grid and then calls
 * updateValues to fill the spinners and toggles from those fields. Toggles change only the working
 * fields until Apply or the header back arrow writes them, but the sort spinner, the ex-tax switch
 * and every pill-subject emission write their preferences at once. Clear restores the snapshot
 * from creation and empties the amenity and chain selections.
 */
package com.elrador.com.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.map.CurrentLocationTracker;
import com.elrador.com.model.Pill;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.PillAdapter;
import com.elrador.com.ui.adapter.StringDropDownAdapter;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Also serves as a dialog click listener, whose only action is dismissing the dialog.
 */
public class FuelFinderMapFilterFragment extends BaseFragment implements DialogInterface.OnClickListener {

    @BindView(R.id.btn_fuel_finder_filter_apply)
    Button mBtnApply;

    @BindView(R.id.btn_fuel_finder_filter_clear)
    Button mBtnClear;

    @BindView(R.id.tv_fuel_finder_filter_show_ex_tax_price)
    TextView mshowTaxInfo;

    @BindView(R.id.fuel_filter_filter_pill_grid)
    RecyclerView mRecyclerViewPillGrid;

    @BindView(R.id.iv_fuel_finder_filter_in_network_only)
    ImageView mTVInNetwork;

    @BindView(R.id.iv_fuel_finder_filter_avoid_tolls)
    ImageView mTVAvoidToll;

    @BindView(R.id.iv_fuel_finder_filter_avoid_highways)
    ImageView mTVAvoidHighWay;

    @BindView(R.id.iv_fuel_finder_filter_show_ex_tax_price)
    ImageView mShowExtax;

    @BindView(R.id.iv_fuel_finder_filter_pill)
    TextView mChainPill;

    @BindView(R.id.lv_fuel_finder_filter_avoid_tolls)
    View mViewAvoidTollLineBelow;

    @BindView(R.id.lv_fuel_finder_filter_avoid_highways)
    View mViewAvoidHighWayLineBelow;

    @BindView(R.id.iv_fuel_finder_amenities_row)
    RelativeLayout mRelativeLayoutAmenities;

    @BindView(R.id.rl_fuel_finder_filter_avoid_tolls)
    RelativeLayout mRelativeLayoutAvoidTolls;

    @BindView(R.id.rl_fuel_finder_filter_avoid_highways)
    RelativeLayout mRelativeLayoutAvoidHighWay;

    @BindView(R.id.sp_fuel_finder_filter_radius)
    Spinner mSpinnerRadius;

    @BindView(R.id.sp_fuel_finder_filter_sort_by)
    Spinner mSpinnerSort;

    private StringDropDownAdapter radiusAdapter;
    private StringDropDownAdapter sortAdapter;

    /**
     * Index into radius_array_with_name that the radius spinner is set to; 2 when nothing is
     * saved.
     */
    private int radiusPos;
    /**
     * Sort label matched case-insensitively against sortDatalist to find sortByPos; "Price" when
     * nothing is saved.
     */
    private String sortBy;
    /**
     * True keeps the "Ex-Tax Price" sort option and shows the switch as on; it is saved under the
     * DONT_SHOW_EX_TAX key as named.
     */
    private boolean isShowExTaxPc;
    /**
     * Sort labels now offered; updateValues removes entries by position and useExTax adds or
     * removes one by text, so their order matters.
     */
    private List<String> sortDatalist;

    /**
     * Working toggle values; only onApplyClick writes them to preferences.
     */
    private boolean isNetworkOnly;
    private boolean isAvoidToll;
    private boolean isAvoidHighWay;
    /**
     * Snapshot filled once, in onCreate, by setLastValues; onClearClick writes these back, so
     * Clear returns to the state at fragment creation, not the last applied state.
     */
    private boolean lastStausIsNetworkOnly;
    private boolean lastStausIsAvoidToll;
    private boolean lastStausIsAvoidHighWay;
    private boolean lastStausIsShowExTaxPc;
    private int lastStausRadiusPos;
    private String lastStausSortBY;
    /**
     * Drawable ids for the on and off toggle icons, chosen by device type in onCreate.
     */
    private int selectedRadioIcon;
    private int emptyRadioIcon;
    /**
     * Position of sortBy in sortDatalist; starts at 0 and is reset to 0 when its entry is removed.
     */
    private int sortByPos;

    private boolean isPhone;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    private String[] allAmenities;
    private ViewGroup.LayoutParams params;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Emits the full pill list; each emission saves the selected names and refreshes the grid.
     */
    private BehaviorSubject<List<Pill>> observedPills;
    private List<Pill> amenities;
    private PillAdapter pillAdapter;
    private Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses phone or tablet drawables here and in setUseExTax.
        isPhone = getResources().getBoolean(R.bool.isPhone);
        if (isPhone) {
            this.selectedRadioIcon = R.drawable.check_btn_mp;
            this.emptyRadioIcon = R.drawable.uncheck_btn_mp;
        } else {
            this.selectedRadioIcon = R.drawable.check_btn_tpl;
            this.emptyRadioIcon = R.drawable.uncheck_btn_tpl;
        }
        // Network-only defaults to true; the two avoid toggles take whatever the store returns for
        // a missing key.
        isNetworkOnly = preferences.getBoolean("PREFERENCE_IN_NETWORK", true);
        isAvoidToll = preferences.getBoolean("PREFERENCE_AVOID_TOLL");
        isAvoidHighWay = preferences.getBoolean("PREFERENCE_AVOID_HIGHWAY");
        radiusPos = preferences.getInt("PREFERENCE_RADIUS_POSITION", 2);
        sortBy = preferences.getString("PREFERENCE_SORT_BY", "Price");

        isShowExTaxPc = preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false);

        // Must follow the loads above so Clear can restore exactly these values.
        setLastValues();

        setHasOptionsMenu(true);
    }

    private void setLastValues() {
        this.lastStausIsNetworkOnly = isNetworkOnly;
        this.lastStausIsAvoidToll = isAvoidToll;
        this.lastStausIsAvoidHighWay = isAvoidHighWay;
        this.lastStausIsShowExTaxPc = isShowExTaxPc;
        this.lastStausRadiusPos = radiusPos;
        this.lastStausSortBY = sortBy;
    }

    @Override
    public void updateTab() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen each time the fragment resumes.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.FUEL_FINDER_FILTER);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_finder_filter, container, false);
        // initOptionUI both binds and fills the view; populateViewForOrientation reuses it after a
        // configuration change.
        initOptionUI(view);
        return view;
    }

    private void initOptionUI(View view) {
        // Must run first, since every @BindView field is null until bound.
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(getResources().getString(R.string.filter));
        // Each name is also the stored value: selections are saved as these names joined by
        // commas, and isAmenitySelected matches them exactly.
        allAmenities = new String[]{
                "Alcohol",
                "Atm",
                "Bulk DEF",
                "Cash Advance",
                "Copier",
                "Deli",
                "Drop FedEx",
                "Drop UPS",
                "Fax",
                "Female Shower",
                "Full Service",
                "Game Room",
                "Hair",
                "Laundry",
                "Lounge",
                "Major Repair",
                "Male Showers",
                "Mini Service",
                "Minor Repairs",
                "Motel",
                "Parking",
                "Parking Off Site",
                "Parking On Site",
                "Pay Phone",
                "Permit",
                "Pump DEF",
                "Restaurant",
                "Save Haven",
                "Scales",
                "Self Service",
                "Tire Repair",
                "Tires",
                "Truckers Store",
                "Truck Wash",
                "Wash",
                "Wrecker Service",
        };
        // The row count depends on allAmenities, so it can only be computed after the array is
        // set.
        Integer rows = getNumberOfRows();
        params = mRelativeLayoutAmenities.getLayoutParams();
        params.height = getAmenityViewHeight(rows);
        // Each pill starts unselected, with its name length as third argument; updateValues later
        // applies the saved selection.
        amenities = Arrays.stream(allAmenities).map(amenity -> new Pill(amenity, false, amenity.length())).collect(Collectors.toList());
        observedPills = BehaviorSubject.create();
        // A new subject and subscription are made on every call, rotation included. Each emission
        // joins the selected names, e.g. Atm and Deli give "Atm,Deli", and saves them under
        // "Amenities" at once, not on Apply.
        subscription = observedPills.subscribe(pills -> {
            String selectedVal = TextUtils.join(",", pills.stream().filter(Pill::isSelected).map(Pill::getValue).collect(Collectors.toList()));
            preferences.addOrUpdateString("Amenities", selectedVal);
            // pillAdapter is assigned after this subscription, so an emission before that skips
            // the refresh.
            if (pillAdapter != null) {
                pillAdapter.notifyDataSetChanged();
            }
        });
        pillAdapter = new PillAdapter(amenities, observedPills, this.getContext(), this.getResources());
        mRecyclerViewPillGrid.setAdapter(pillAdapter);
        // Horizontal staggered grid: span count is the row count and the pills scroll sideways.
        layoutManager = new StaggeredGridLayoutManager(rows, StaggeredGridLayoutManager.HORIZONTAL);
        // Lets items move between spans to fill gaps left by pills of different widths.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecyclerViewPillGrid.setLayoutManager(layoutManager);
        // Must come after the subject and adapter exist, because it pushes the saved selection
        // through observedPills.
        updateValues();
    }

    /**
     * Recomputes the container height and span count for a new row count, using the params and
     * layoutManager set by initOptionUI.
     */
    private void updateAmenityRows(Integer rows) {
        params.height = getAmenityViewHeight(rows);
        layoutManager.setSpanCount(rows);
    }

    /**
     * Pixel height of the amenity area. Example, phone at density 2 with 7 rows: header 40dp =
     * 80px; each row (6+6)dp = 24px + 10dp = 20px + 6dp = 12px, so 56px; 7 × 56 + 80 + 6 = 478.
     */
    private Integer getAmenityViewHeight(Integer rows) {
        int yPadding = 0;
        int pillHeight = 0;
        // The branch recomputes getNumberOfRows instead of reading rows; five rows or fewer counts
        // as landscape, with taller pills and a 50dp header.
        if (getNumberOfRows() <= 5 /*landscape*/) {
            pillHeight = 7;
            yPadding = 7;
        } else /*portrait*/ {
            pillHeight = 6;
            yPadding = 6;
        }
        float pillPadding = (getResources().getBoolean(R.bool.isPhone)) ? 10f : 15f;
        float filterSize = (getNumberOfRows() <= 5 /*landscape*/ ? 50f : 40f);
        Resources mResources = getResources();
        float filterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, filterSize, mResources.getDisplayMetrics());
        float realPillHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pillHeight + yPadding, mResources.getDisplayMetrics());
        float realPillPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pillPadding, mResources.getDisplayMetrics());
        float realYPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yPadding, mResources.getDisplayMetrics());
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // The trailing yPadding is added as a plain number of pixels, not converted from dp.
        return (int) filterHeight + (rows * (int) (realPillHeight + realPillPadding + realYPadding)) + yPadding;
    }

    /**
     * Row estimate: total characters of all names times a per-character width of 10dp (phone) or
     * 15dp (tablet) in pixels, divided by screen width, floored. E.g. 400 characters × 20px / 1080
     * = 7.4, giving 7. It needs allAmenities set and the fragment attached to an Activity, since
     * the context is cast. It gives 0 when the product is below the screen width.
     */
    public Integer getNumberOfRows() {
        Resources mResources = getResources();
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (mResources.getBoolean(R.bool.isPhone)) ? 10f : 15f,
                mResources.getDisplayMetrics());
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int deviceWidth = displaymetrics.widthPixels;
        return Double.valueOf(Math.floor((Float.valueOf(Arrays.stream(allAmenities).mapToInt(String::length).sum()) * width) / deviceWidth)).intValue();
    }

    /**
     * Reads the comma-joined "Amenities" value: null or empty gives an empty list, otherwise it is
     * split, e.g. "Atm,Deli" becomes [Atm, Deli].
     */
    private List<String> getSelectedAmenityList() {
        String selectedAmenities = preferences.getString("Amenities", "");
        if (selectedAmenities == null || selectedAmenities == "") {
            return Collections.emptyList();
        }
        return Arrays.asList(selectedAmenities.split(","));
    }

    /**
     * Exact, case-sensitive match against the saved names.
     */
    private boolean isAmenitySelected(String chainName, List<String> selectedAmenities) {
        return selectedAmenities != null && selectedAmenities.size() != 0 && selectedAmenities.contains(chainName);
    }

    /**
     * Rebuilds both spinners and refreshes every control from the working fields; runs at
     * creation, after rotation and on Clear.
     */
    private void updateValues() {
        radiusAdapter = new StringDropDownAdapter(getActivity(), R.layout.spinner_item_for_order, getResources().getStringArray(R.array.radius_array_with_name));
        radiusAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

        mSpinnerRadius.setAdapter(radiusAdapter);

        // set sort by
        sortDatalist = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sortby_array)));
        List<String> selectedAmenities = getSelectedAmenityList();
        amenities.stream().forEach(amenity -> amenity.setSelected(isAmenitySelected(amenity.getValue(), selectedAmenities)));
        observedPills.onNext(amenities);
        // When ex-tax is off the third entry goes first, so the later removal of index 1 still
        // hits the original second entry.
        if (!preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false)) {
            sortDatalist.remove(2);
            // sortByPos still holds its earlier value here; it is recomputed after both removals.
            if (sortByPos == 2) {
                sortByPos = 0;
                preferences.addOrUpdateString("PREFERENCE_SORT_BY", sortDatalist.get(sortByPos));
            }
        }

        CurrentLocationTracker locationTracker = new CurrentLocationTracker(getActivity());
        // Without location access the second entry is removed as well.
        if (!locationTracker.canGetLocation()) {
            sortDatalist.remove(1);
            if (sortByPos == 1) {
                sortByPos = 0;
                preferences.addOrUpdateString("PREFERENCE_SORT_BY", sortDatalist.get(sortByPos));
            }
        }

        sortAdapter = new StringDropDownAdapter(getActivity(), R.layout.spinner_item_for_order, sortDatalist.toArray(new String[0]));
        // Finds sortBy in the reduced list; if nothing matches, sortByPos keeps its value.
        int pos = 0;
        for (String str : sortDatalist.toArray(new String[0])) {
            if (sortBy.equalsIgnoreCase(str)) {
                sortByPos = pos;
            }
            pos++;
        }

        // Set Chain Selection summary
        Integer amenitiesSize = preferences.getInt("ChainListCount");
        Integer notSelectedAmenitiesSize = getUnselectedChains().size();
        mChainPill.setText(String.format(Locale.US, "%02d / %02d", amenitiesSize - notSelectedAmenitiesSize, amenitiesSize));
        // Compared with equals because these are boxed Integers; when every chain is unselected
        // the pill is shown faded at 0.4 alpha.
        if (notSelectedAmenitiesSize.equals(amenitiesSize)) {
            mChainPill.setBackground(getResources().getDrawable(R.drawable.pill_unselected, null));
            mChainPill.setAlpha(0.4f);
        } else {
            mChainPill.setBackground(getResources().getDrawable(R.drawable.pill, null));
            mChainPill.setAlpha(1f);
        }

        mSpinnerSort.setAdapter(sortAdapter);
        // The radius is set from the working field, after its adapter was attached.
        mSpinnerRadius.setSelection(radiusPos);
        mSpinnerSort.setSelection(sortByPos);

        // Each sort choice is saved at once, apart from Apply.
        mSpinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                preferences.addOrUpdateString("PREFERENCE_SORT_BY", arg0.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        mTVInNetwork.setImageResource(getRadioButtonIcons(isNetworkOnly));

        setUseExTax();

        // Static flag on FuelFinderBaseLocationFragment; when set, the toll and highway rows and
        // their dividers are hidden, otherwise shown with current icons.
        if (FuelFinderBaseLocationFragment.isSourceSearch()) {
            inVisibleAvoidToll();
            inVisibleAvoidHighway();
        } else {
            mRelativeLayoutAvoidHighWay.setVisibility(View.VISIBLE);
            mViewAvoidHighWayLineBelow.setVisibility(View.VISIBLE);
            mRelativeLayoutAvoidTolls.setVisibility(View.VISIBLE);
            mViewAvoidTollLineBelow.setVisibility(View.VISIBLE);
            setAvoidToll();
            setAvoidHighway();
        }
    }

    /**
     * "Chains" holds comma-joined unselected chain names; blank or null gives an empty list.
     */
    private List<String> getUnselectedChains() {
        String notSelectedAmenities = preferences.getString("Chains");
        if (notSelectedAmenities == null || notSelectedAmenities.trim().isEmpty())
            return Collections.emptyList();
        else
            return Arrays.asList(notSelectedAmenities.split(","));
    }

    @OnClick(R.id.tv_fuel_finder_filter_show_ex_tax_price)
    public void viewExTaxPricing() {
        // Opens the ex-tax example document through the host, which must be a HomeActivity.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_EX_TAX_EXAMPLE);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC", getResources().getString(R.string.tcs_documents_service_ex_tax_price_id));
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC_NAME", getResources().getString(R.string.ex_tax_price_example));
        ((HomeActivity) getActivity()).onDocumentsClick(bundle);
    }

    @OnClick(R.id.iv_fuel_finder_filter_show_ex_tax_price)
    public void useExTax() {
        // Saved at once, not on Apply; the "Ex-Tax Price" label is appended to the end when on and
        // removed by text when off.
        isShowExTaxPc = !isShowExTaxPc;
        preferences.addOrUpdateBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", isShowExTaxPc);
        if (isShowExTaxPc) {
            sortDatalist.add("Ex-Tax Price");
        } else {
            sortDatalist.remove("Ex-Tax Price");
        }

        sortAdapter = new StringDropDownAdapter(getActivity(), R.layout.spinner_item_for_order, sortDatalist.toArray(new String[0]));
        mSpinnerSort.setAdapter(sortAdapter);
        // Re-reads the saved sort label and reselects it in the changed list; an
        // IndexOutOfBoundsException falls back to the first entry.
        try {
            int pos = 0;
            sortByPos = 0;
            sortBy = preferences.getString("PREFERENCE_SORT_BY");
            for (String str : sortDatalist.toArray(new String[0])) {
                if (sortBy.equalsIgnoreCase(str)) {
                    sortByPos = pos;
                }
                pos++;
            }
            mSpinnerSort.setSelection(sortByPos);
        } catch (IndexOutOfBoundsException aioe) {
            mSpinnerSort.setSelection(0);
        }
        setUseExTax();
        if (isShowExTaxPc) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ENABLE_EX_TAX_PRICING);
        } else {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DISABLE_EX_TAX_PRICING);
        }
    }

    /**
     * Switch image for ex-tax, in phone or tablet style.
     */
    private void setUseExTax() {
        int resId;
        if (isShowExTaxPc) {
            resId = isPhone ? R.drawable.on_btn_mp : R.drawable.on_btn_tpl;
        } else {
            resId = isPhone ? R.drawable.off_btn_mp : R.drawable.off_btn_tpl;
        }
        mShowExtax.setImageResource(resId);
    }

    private void inVisibleAvoidHighway() {
        mRelativeLayoutAvoidHighWay.setVisibility(View.GONE);
        mViewAvoidHighWayLineBelow.setVisibility(View.GONE);
    }

    private void inVisibleAvoidToll() {
        mRelativeLayoutAvoidTolls.setVisibility(View.GONE);
        mViewAvoidTollLineBelow.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_fuel_finder_filter_pill)
    public void onChainsClick() {
        ((HomeActivity) getActivity()).onChainSettingsClick();
    }

    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        onApplyClick();
    }

    @OnClick(R.id.btn_fuel_finder_filter_apply)
    public void onApplyClick() {
        // Writes the working toggles and current spinner choices, radius as an index and sort as
        // its label, then sets the application-wide apply flag and pops the back stack.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
        preferences.addOrUpdateBoolean("PREFERENCE_IN_NETWORK", isNetworkOnly);
        preferences.addOrUpdateBoolean("PREFERENCE_AVOID_TOLL", isAvoidToll);
        preferences.addOrUpdateBoolean("PREFERENCE_AVOID_HIGHWAY", isAvoidHighWay);
        preferences.addOrUpdateInt("PREFERENCE_RADIUS_POSITION", mSpinnerRadius.getSelectedItemPosition());
        preferences.addOrUpdateString("PREFERENCE_SORT_BY", (String) mSpinnerSort.getSelectedItem());
        ElraDorApplication.setMapFilterApply(true);
        removeBackStack();
    }

    @OnClick(R.id.btn_fuel_finder_filter_clear)
    public void onClearClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
        // Writes the snapshot out, then reads it back so the fields match stored values before
        // redrawing.
        changeTOOldStatus();

        isNetworkOnly = preferences.getBoolean("PREFERENCE_IN_NETWORK", true);
        isAvoidToll = preferences.getBoolean("PREFERENCE_AVOID_TOLL");
        isAvoidHighWay = preferences.getBoolean("PREFERENCE_AVOID_HIGHWAY");
        radiusPos = preferences.getInt("PREFERENCE_RADIUS_POSITION", 2);
        sortBy = preferences.getString("PREFERENCE_SORT_BY", "Price");
        isShowExTaxPc = preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false);

        updateValues();
    }

    /**
     * Also empties Amenities and Chains, so no amenity is selected and no chain is marked
     * unselected.
     */
    private void changeTOOldStatus() {
        preferences.addOrUpdateBoolean("PREFERENCE_IN_NETWORK", this.lastStausIsNetworkOnly);
        preferences.addOrUpdateBoolean("PREFERENCE_AVOID_TOLL", this.lastStausIsAvoidToll);
        preferences.addOrUpdateBoolean("PREFERENCE_AVOID_HIGHWAY", this.lastStausIsAvoidHighWay);
        preferences.addOrUpdateInt("PREFERENCE_RADIUS_POSITION", this.lastStausRadiusPos);
        preferences.addOrUpdateString("PREFERENCE_SORT_BY", this.lastStausSortBY);
        preferences.addOrUpdateBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", this.lastStausIsShowExTaxPc);
        preferences.addOrUpdateString("Amenities", "");
        preferences.addOrUpdateString("Chains", "");
    }

    @OnClick(R.id.iv_fuel_finder_filter_in_network_only)
    public void onNetworkOnlyClick() {
        // Only the working field and its icon change; the value is saved on Apply.
        isNetworkOnly = !isNetworkOnly;
        mTVInNetwork.setImageResource(getRadioButtonIcons(isNetworkOnly));
        if (isNetworkOnly) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ENABLE_NETWORK_ONLY_FILTER);
        } else {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DISABLE_NETWORK_ONLY_FILTER);
        }
    }

    @OnClick(R.id.iv_fuel_finder_filter_avoid_tolls)
    public void onAvoidTollClick() {
        isAvoidToll = !isAvoidToll;
        setAvoidToll();
        if (isAvoidToll) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ENABLE_AVOID_TOLLS_FILTER);
        } else {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DISABLE_AVOID_TOLLS_FILTER);
        }
    }

    @OnClick(R.id.iv_fuel_finder_filter_avoid_highways)
    public void onAvoidHighwayClick() {
        isAvoidHighWay = !isAvoidHighWay;
        setAvoidHighway();
        if (isAvoidHighWay) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ENABLE_AVOID_HIGHWAYS_FILTER);
        } else {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DISABLE_AVOID_HIGHWAYS_FILTER);
        }
    }

    private void setAvoidToll() {
        mTVAvoidToll.setImageResource(getRadioButtonIcons(isAvoidToll));
    }

    private void setAvoidHighway() {
        mTVAvoidHighWay.setImageResource(getRadioButtonIcons(isAvoidHighWay));
    }

    private int getRadioButtonIcons(boolean isSet) {
        return (isSet) ? selectedRadioIcon : emptyRadioIcon;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final ViewGroup container = (ViewGroup) getView();
        populateViewForOrientation(inflater, container);
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // Clears the old children; inflating with viewGroup as root attaches the new layout and
        // returns that root, which initOptionUI binds from.
        viewGroup.removeAllViewsInLayout();
        final View subview = inflater.inflate(R.layout.fragment_fuel_finder_filter, viewGroup);
        initOptionUI(subview);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
