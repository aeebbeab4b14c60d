/*
 * Attaches a FilterRejectedTransationsFragment to its layout: the constructor finds eleven views
 * in source and stores them in the fragment, including five AutoCompleteTextViews and a time
 * period spinner. It then sets debounced listeners on six views that forward to onBackClick,
 * onFromDateClick, onToDateClick, onMainLayout, onClearData and onApplyFilter. unbind, which can
 * be called once, nulls the stored fields and detaches those listeners.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class FilterRejectedTransationsFragment_ViewBinding implements Unbinder {
    private FilterRejectedTransationsFragment target;

    /**
     * These are the views that received click listeners; unbind uses them to detach the listeners
     * in the same order they were attached.
     */
    private View view7f0a0182;
    private View view7f0a038a;
    private View view7f0a041b;
    private View view7f0a021d;
    private View view7f0a008b;
    private View view7f0a008a;

    /**
     * Every view must exist in source with the stated class. A failed lookup throws at once,
     * leaving the fields assigned before it in place and no later listeners set.
     */
    public FilterRejectedTransationsFragment_ViewBinding(final FilterRejectedTransationsFragment target,
            View source) {
        this.target = target;

        View view;
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // The back image is fetched untyped, cast for the field, and reused as the listener
        // target; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        // The five autocomplete fields and the spinner are bound without listeners, so unbind only
        // nulls them.
        target.mACTVState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mACTVState'", AutoCompleteTextView.class);
        target.mACTVSCards = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mACTVSCards'", AutoCompleteTextView.class);
        target.mACTVUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mACTVUnit'", AutoCompleteTextView.class);
        target.mACTVSEmployee = Utils.findRequiredViewAsType(source, R.id.et_employee, "field 'mACTVSEmployee'", AutoCompleteTextView.class);
        target.mACTVSTrailer = Utils.findRequiredViewAsType(source, R.id.et_trailer, "field 'mACTVSTrailer'", AutoCompleteTextView.class);
        target.mSTimePeriod = Utils.findRequiredViewAsType(source, R.id.sp_time_period, "field 'mSTimePeriod'", Spinner.class);
        // The field is spelled mTVFromDate here, unlike mTvFromDate in the other filter fragments,
        // and the description string follows this fragment's spelling.
        view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'mTVFromDate' and method 'onFromDateClick'");
        target.mTVFromDate = Utils.castView(view, R.id.tv_from_date, "field 'mTVFromDate'", TextView.class);
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_date, "field 'mTVToDate' and method 'onToDateClick'");
        target.mTVToDate = Utils.castView(view, R.id.tv_to_date, "field 'mTVToDate'", TextView.class);
        view7f0a041b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToDateClick();
            }
        });
        // The root layout is made clickable and forwards to onMainLayout, separately from the
        // clear and apply buttons bound after it.
        view = Utils.findRequiredView(source, R.id.main_ll, "field 'mainLayout' and method 'onMainLayout'");
        target.mainLayout = Utils.castView(view, R.id.main_ll, "field 'mainLayout'", LinearLayout.class);
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainLayout();
            }
        });
        // The clear and apply buttons are kept only in binding fields; the fragment receives their
        // clicks but no reference to them.
        view = Utils.findRequiredView(source, R.id.btn_filter_clear, "method 'onClearData'");
        view7f0a008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearData();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter_apply, "method 'onApplyFilter'");
        view7f0a008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy lets the method null this.target first, so a repeated unbind throws
        // instead of running twice.
        FilterRejectedTransationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mACTVState = null;
        target.mACTVSCards = null;
        target.mACTVUnit = null;
        target.mACTVSEmployee = null;
        target.mACTVSTrailer = null;
        target.mSTimePeriod = null;
        target.mTVFromDate = null;
        target.mTVToDate = null;
        target.mainLayout = null;

        // The listeners captured the fragment in the constructor, so removing them is what stops
        // clicks after unbind from reaching it.
        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a041b.setOnClickListener(null);
        view7f0a041b = null;
        view7f0a021d.setOnClickListener(null);
        view7f0a021d = null;
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
