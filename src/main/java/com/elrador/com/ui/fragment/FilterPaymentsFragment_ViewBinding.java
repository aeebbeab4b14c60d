/*
 * Connects a FilterPaymentsFragment to its layout: the constructor resolves nine views from source
 * into the fragment's fields and attaches debounced listeners to six views. Those listeners
 * forward clicks to onBackClick, onFromDateClick, onToDateClick, onPaymentMainLayout,
 * onApplyFilter and onClearData. unbind clears those fields and removes every listener; it is
 * valid once per binding and throws if repeated.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class FilterPaymentsFragment_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and nulled by unbind; a null value marks the binding as
     * already cleared.
     */
    private FilterPaymentsFragment target;

    /**
     * These views hold listeners and are kept apart from the fragment fields, because the apply
     * and clear buttons have no fragment field at all.
     */
    private View view7f0a0182;
    private View view7f0a038a;
    private View view7f0a041b;
    private View view7f0a021d;
    private View view7f0a008a;
    private View view7f0a008b;

    /**
     * The parameter is final because each anonymous listener below captures it, and those
     * listeners keep the fragment reachable until unbind removes them.
     */
    public FilterPaymentsFragment_ViewBinding(final FilterPaymentsFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when source lacks the id or the view has another class, and
        // it uses the quoted text to name the field.
        target.mTxtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mSTimePeriod = Utils.findRequiredViewAsType(source, R.id.sp_time_period, "field 'mSTimePeriod'", Spinner.class);
        // The date views use findRequiredView plus castView so that one lookup yields both the
        // typed field and the listener target.
        view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'mTvFromDate' and method 'onFromDateClick'");
        target.mTvFromDate = Utils.castView(view, R.id.tv_from_date, "field 'mTvFromDate'", TextView.class);
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_date, "field 'mTvToDate' and method 'onToDateClick'");
        target.mTvToDate = Utils.castView(view, R.id.tv_to_date, "field 'mTvToDate'", TextView.class);
        view7f0a041b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToDateClick();
            }
        });
        // The source type spinner and the amount fields are plain fields with no listener, so
        // unbind only nulls them.
        target.mSSourceType = Utils.findRequiredViewAsType(source, R.id.sp_source_type, "field 'mSSourceType'", Spinner.class);
        target.mTxtMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_minimum_amount, "field 'mTxtMinAmount'", EditText.class);
        target.mTxtMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_maximum_amount, "field 'mTxtMaxAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.main_ll, "field 'mainLayout' and method 'onPaymentMainLayout'");
        target.mainLayout = Utils.castView(view, R.id.main_ll, "field 'mainLayout'", LinearLayout.class);
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaymentMainLayout();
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
        view = Utils.findRequiredView(source, R.id.btn_filter_clear, "method 'onClearData'");
        view7f0a008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearData();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field first means a second call fails fast instead
        // of touching views that were already released.
        FilterPaymentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeaderLabel = null;
        target.mImgHeaderBack = null;
        target.mSTimePeriod = null;
        target.mTvFromDate = null;
        target.mTvToDate = null;
        target.mSSourceType = null;
        target.mTxtMinAmount = null;
        target.mTxtMaxAmount = null;
        target.mainLayout = null;

        // Without this, a click after unbind would still reach the fragment, whose view fields are
        // now null.
        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a041b.setOnClickListener(null);
        view7f0a041b = null;
        view7f0a021d.setOnClickListener(null);
        view7f0a021d = null;
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
    }
}
