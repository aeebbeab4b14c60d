/*
 * Connects a FuelFinderStopDetailFragment to the views of its inflated layout and later
 * disconnects it. The constructor looks up each required view by id in the given source view and
 * stores it in a field of the fragment. For six of these views it also installs a debounced click
 * listener that forwards to a handler method on the fragment. Those clickable views are kept in
 * fields of this class so that unbind can detach their listeners. The constructor must run after
 * the layout is inflated, and unbind may be called only once, when the fragment's views are being
 * released.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class FuelFinderStopDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private FuelFinderStopDetailFragment target;

    /**
     * Each of these fields holds one clickable view whose listener this class installed. They are
     * read only by unbind, which uses them to remove those listeners.
     */
    private View view2131361968;

    private View view2131362127;

    private View view2131362137;

    private View view2131362133;

    private View view2131362169;

    private View view2131362136;

    /**
     * Every lookup here is required. Utils.findRequiredView and findRequiredViewAsType throw
     * IllegalStateException, quoting the description string, when the id is absent from source or
     * the view has another type. A layout missing any of these ids therefore fails at bind time
     * instead of leaving a null field.
     */
    public FuelFinderStopDetailFragment_ViewBinding(final FuelFinderStopDetailFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener. Its value
        // is copied into a listener field before the next lookup overwrites it.
        View view;
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // The view is looked up untyped first because it serves both as the mImgHeaderBack field
        // and as the click target for onBackClick. castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view2131361968 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mTVStopName = Utils.findRequiredViewAsType(source, R.id.tv_stop_details_name, "field 'mTVStopName'", TextView.class);
        target.mTVStopNameVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_details_name_value, "field 'mTVStopNameVal'", TextView.class);
        target.mTVRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_stop_retail_price, "field 'mTVRetailPrice'", TextView.class);
        target.mTVRetailPriceVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_retail_price_value, "field 'mTVRetailPriceVal'", TextView.class);
        target.mTVApexDiscount = Utils.findRequiredViewAsType(source, R.id.tv_stop_apex_discount, "field 'mTVApexDiscount'", TextView.class);
        target.mTVApexDiscVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_apex_discount_value, "field 'mTVApexDiscVal'", TextView.class);
        target.mTVApexPrice = Utils.findRequiredViewAsType(source, R.id.tv_stop_apex_price, "field 'mTVApexPrice'", TextView.class);
        target.mTVApexPriceVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_apex_price_value, "field 'mTVApexPriceVal'", TextView.class);
        target.mTVStateTax = Utils.findRequiredViewAsType(source, R.id.tv_stop_state_tax, "field 'mTVStateTax'", TextView.class);
        target.mTVStateTaxVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_state_tax_value, "field 'mTVStateTaxVal'", TextView.class);
        target.mTVExTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_stop_ex_tax_price, "field 'mTVExTaxPrice'", TextView.class);
        target.mTVExTaxPriceVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_ex_tax_price_value, "field 'mTVExTaxPriceVal'", TextView.class);
        target.mTVAddress = Utils.findRequiredViewAsType(source, R.id.tv_stop_address, "field 'mTVAddress'", TextView.class);
        target.mTVAddressVal = Utils.findRequiredViewAsType(source, R.id.tv_stop_address_value, "field 'mTVAddressVal'", TextView.class);
        // The navigate text view is both a fragment field and the trigger for onNavigateClick.
        view = Utils.findRequiredView(source, R.id.tv_stop_navigate, "field 'mTVNavigate' and method 'onNavigateClick'");
        target.mTVNavigate = Utils.castView(view, R.id.tv_stop_navigate, "field 'mTVNavigate'", TextView.class);
        view2131362127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavigateClick();
            }
        });
        target.mTVCall = Utils.findRequiredViewAsType(source, R.id.tv_stop_details_call, "field 'mTVCall'", TextView.class);
        // The user taps the phone-number value view, not the mTVCall label bound just above, to
        // reach callTCS.
        view = Utils.findRequiredView(source, R.id.tv_stop_phn_no_value, "field 'mTVPhoneNo' and method 'callTCS'");
        target.mTVPhoneNo = Utils.castView(view, R.id.tv_stop_phn_no_value, "field 'mTVPhoneNo'", TextView.class);
        view2131362137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callTCS();
            }
        });
        target.mIVResturant = Utils.findRequiredViewAsType(source, R.id.iv_resturant, "field 'mIVResturant'", ImageView.class);
        target.mIVShower = Utils.findRequiredViewAsType(source, R.id.iv_shower, "field 'mIVShower'", ImageView.class);
        target.mIVScales = Utils.findRequiredViewAsType(source, R.id.iv_scales, "field 'mIVScales'", ImageView.class);
        target.mIVMinorRepair = Utils.findRequiredViewAsType(source, R.id.iv_minor_repair, "field 'mIVMinorRepair'", ImageView.class);
        target.mIVTireRepair = Utils.findRequiredViewAsType(source, R.id.iv_tire_repair, "field 'mIVTireRepair'", ImageView.class);
        target.mIVAtm = Utils.findRequiredViewAsType(source, R.id.iv_atm, "field 'mIVAtm'", ImageView.class);
        // The report button is looked up and cast the same way, and its clicks go to
        // onReportProblemClick.
        view = Utils.findRequiredView(source, R.id.btn_report_location_problem, "field 'mBtnReportProb' and method 'onReportProblemClick'");
        target.mBtnReportProb = Utils.castView(view, R.id.btn_report_location_problem, "field 'mBtnReportProb'", Button.class);
        view2131362133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportProblemClick();
            }
        });
        // Both divider fields must be ImageView elements in the layout, because
        // findRequiredViewAsType rejects any other type.
        target.mTVApexPriceDivider = Utils.findRequiredViewAsType(source, R.id.iv_line_below_apex_price, "field 'mTVApexPriceDivider'", ImageView.class);
        target.mIVStopNameDivider = Utils.findRequiredViewAsType(source, R.id.iv_line_below_stop_details_name, "field 'mIVStopNameDivider'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_disclaimer, "field 'mTVDisclaimer' and method 'onDisclaimerClick'");
        target.mTVDisclaimer = Utils.castView(view, R.id.tv_disclaimer, "field 'mTVDisclaimer'", TextView.class);
        view2131362169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisclaimerClick();
            }
        });
        // No fragment field is assigned for this view. The only reference to it is kept here, so
        // that unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_stop_ex_tax_price, "method 'showExtaxDetails'");
        view2131362136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showExtaxDetails();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before anything else makes any second
        // call hit the IllegalStateException instead of clearing fields twice.
        FuelFinderStopDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each fragment field releases the fragment's references to the old view
        // hierarchy. Any later access then fails with a NullPointerException instead of touching
        // stale views.
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mTVStopName = null;
        target.mTVStopNameVal = null;
        target.mTVRetailPrice = null;
        target.mTVRetailPriceVal = null;
        target.mTVApexDiscount = null;
        target.mTVApexDiscVal = null;
        target.mTVApexPrice = null;
        target.mTVApexPriceVal = null;
        target.mTVStateTax = null;
        target.mTVStateTaxVal = null;
        target.mTVExTaxPrice = null;
        target.mTVExTaxPriceVal = null;
        target.mTVAddress = null;
        target.mTVAddressVal = null;
        target.mTVNavigate = null;
        target.mTVCall = null;
        target.mTVPhoneNo = null;
        target.mIVResturant = null;
        target.mIVShower = null;
        target.mIVScales = null;
        target.mIVMinorRepair = null;
        target.mIVTireRepair = null;
        target.mIVAtm = null;
        target.mBtnReportProb = null;
        target.mTVApexPriceDivider = null;
        target.mIVStopNameDivider = null;
        target.mTVDisclaimer = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target. After this the views no longer keep the fragment reachable.
        view2131361968.setOnClickListener(null);
        view2131361968 = null;
        view2131362127.setOnClickListener(null);
        view2131362127 = null;
        view2131362137.setOnClickListener(null);
        view2131362137 = null;
        view2131362133.setOnClickListener(null);
        view2131362133 = null;
        view2131362169.setOnClickListener(null);
        view2131362169 = null;
        view2131362136.setOnClickListener(null);
        view2131362136 = null;
    }
}
