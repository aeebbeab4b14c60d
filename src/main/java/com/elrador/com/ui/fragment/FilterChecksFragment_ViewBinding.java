/*
 * Binds a FilterChecksFragment to its layout: the constructor finds ten views in source, stores
 * them in the fragment's fields, and gives six views debounced click listeners that call back into
 * the fragment. Those six are the back image, the from and to date views, the main layout, and the
 * apply and clear buttons. The date text views and the main layout are both stored and clickable,
 * while the two filter buttons get listeners only. unbind must follow the constructor exactly
 * once; it nulls the fragment fields and detaches each listener so the views stop calling the
 * fragment.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class FilterChecksFragment_ViewBinding implements Unbinder {
    private FilterChecksFragment target;

    /**
     * Each of these holds one view that was given a listener, so unbind can clear it even after
     * the fragment's own fields are nulled.
     */
    private View view7f0a0182;
    private View view7f0a038a;
    private View view7f0a041b;
    private View view7f0a021d;
    private View view7f0a008a;
    private View view7f0a008b;

    /**
     * source must contain every id below with the expected widget class. Otherwise the lookup
     * throws with the quoted description, and fields set before the failing lookup stay assigned.
     */
    public FilterChecksFragment_ViewBinding(final FilterChecksFragment target, View source) {
        this.target = target;

        View view;
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released, so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mSTimePeriod = Utils.findRequiredViewAsType(source, R.id.sp_time_period, "field 'mSTimePeriod'", Spinner.class);
        // The from-date text view is found once and used both as the typed field and as the click
        // target, so its description string names both.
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
        target.mTvCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_lbl, "field 'mTvCardLabel'", TextView.class);
        target.mACTCardNo = Utils.findRequiredViewAsType(source, R.id.sp_card_no, "field 'mACTCardNo'", AutoCompleteTextView.class);
        target.mTxtMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_minimum_amount, "field 'mTxtMinAmount'", EditText.class);
        target.mTxtMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_maximum_amount, "field 'mTxtMaxAmount'", EditText.class);
        // The root layout is itself clickable and forwards to onChecksMainLayout, separately from
        // the two buttons.
        view = Utils.findRequiredView(source, R.id.main_ll, "field 'mainLayout' and method 'onChecksMainLayout'");
        target.mainLayout = Utils.castView(view, R.id.main_ll, "field 'mainLayout'", LinearLayout.class);
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecksMainLayout();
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
        // this.target is cleared before the views so a repeated unbind hits the
        // IllegalStateException rather than nulling the fields twice.
        FilterChecksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mSTimePeriod = null;
        target.mTvFromDate = null;
        target.mTvToDate = null;
        target.mTvCardLabel = null;
        target.mACTCardNo = null;
        target.mTxtMinAmount = null;
        target.mTxtMaxAmount = null;
        target.mainLayout = null;

        // The anonymous listeners captured the fragment directly, so each one must be removed here
        // to drop that reference.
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
