/*
 * Shows a screen explaining ex-tax fuel pricing, with a switch that stores the ex-tax choice in a
 * preference. The field isShowExTaxPc mirrors that preference and drives the switch drawable. A
 * link opens the ex-tax example document through HomeActivity. Proceed clears the lander
 * preference and opens the map.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.FragmentFuelFinderLandingpageBinding;

/**
 * First screen of the Fuel Finder tab while PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER is on: explains
 * ex-tax pricing, lets the user switch it on, and Proceed opens the map and stops showing this
 * screen.
 */
public class FuelFinderLandingFragment extends BaseFragment {

    private FragmentFuelFinderLandingpageBinding binding;
    /**
     * Mirrors PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX; true draws the switch in its
     * "on" state.
     */
    private boolean isShowExTaxPc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the preference has never been saved.
        isShowExTaxPc = preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuelFinderLandingpageBinding.inflate(inflater, container, false);
        binding.header.txtHeaderTittle.setText(R.string.fuel_finder);
        // Like the other tab roots, the header button is the home icon, shown only with account
        // access.
        if (CommonUtility.showHomeIcon(preferences)) {
            binding.header.imgHeaderBack.setVisibility(View.VISIBLE);
            binding.header.imgHeaderBack.setImageResource(R.drawable.home_icon);
        } else {
            binding.header.imgHeaderBack.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is hidden; a hidden view receives no clicks.
        binding.header.imgHeaderBack.setOnClickListener(v -> ((HomeActivity) getActivity()).onHomeClick());
        binding.tvFuelextaxPricingViewExtax.setOnClickListener(v -> viewExTaxPricing());
        binding.tvFuelextaxPricingUseExtax.setOnClickListener(v -> useExTax());
        binding.btnFuelextaxPricingProcced.setOnClickListener(v -> onProceedClick());
        // Draws the switch in the state that was read in onCreate.
        setUseExTax();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.FUEL_FINDER_LANDING);
        updateTab();
    }

    private void viewExTaxPricing() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_EX_TAX_EXAMPLE);
        Bundle bundle = new Bundle();
        // HomeActivity's onDocumentsClick reads these two keys to pick the document and its title.
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC", getResources().getString(R.string.tcs_documents_service_ex_tax_price_id));
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC_NAME", getResources().getString(R.string.ex_tax_price_example));
        ((HomeActivity) getActivity()).onDocumentsClick(bundle);
    }

    /**
     * Same switch and preference as the filter screen's "Show Ex-Tax Price".
     */
    private void useExTax() {
        // Flips the value, saves it, redraws the switch, and then logs the event using the new
        // value.
        isShowExTaxPc = !isShowExTaxPc;
        preferences.addOrUpdateBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", isShowExTaxPc);
        setUseExTax();
        ElraDorApplication.getAnalyticsManager().logEvent(isShowExTaxPc
                ? AnalyticsEvent.ENABLE_EX_TAX_PRICING : AnalyticsEvent.DISABLE_EX_TAX_PRICING);
    }

    private void setUseExTax() {
        int resId;
        if (isShowExTaxPc) {
            // isPhone chooses between the two sets of switch drawables.
            resId = isPhone ? R.drawable.on_btn_mp : R.drawable.on_btn_tpl;
        } else {
            resId = isPhone ? R.drawable.off_btn_mp : R.drawable.off_btn_tpl;
        }
        // The switch image sits at the right end of the text; the zeros leave the other three
        // sides empty.
        binding.tvFuelextaxPricingUseExtax.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Turns the landing screen off, so onFuelFinderClick now opens the map, and opens it.
     */
    private void onProceedClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTINUE_TO_FUEL_FINDER);
        // Cleared first, so the onFuelFinderClick below no longer routes to this screen.
        preferences.addOrUpdateBoolean("PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER", false);
        // This screen is popped before the map opens, so back from the map does not return here.
        removeBackStack();
        ((HomeActivity) getActivity()).onFuelFinderClick();
    }

    /**
     * Keeps the Fuel Finder tab shown as selected while this screen is visible.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_FUEL_FINDER);
    }
}
