/*
 * Wires a FilterCardsFragment to its inflated layout: the constructor looks up eight views in
 * source, stores them in the fragment's fields, and attaches debounced click listeners to the back
 * image and the clear and apply buttons. Those listeners forward to onBackClick, onClearData and
 * onApplyFilter. unbind reverses this by clearing the fragment fields and detaching the three
 * listeners, and it may run only once per binding.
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

public class FilterCardsFragment_ViewBinding implements Unbinder {
    private FilterCardsFragment target;

    /**
     * These hold the views that were given listeners, so unbind can detach them; the fragment
     * itself gets no field for the two buttons.
     */
    private View view7f0a0182;
    private View view7f0a008b;
    private View view7f0a008a;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
     * string names the field or method in that error. A throw midway leaves the earlier fragment
     * fields already assigned.
     */
    public FilterCardsFragment_ViewBinding(final FilterCardsFragment target, View source) {
        this.target = target;

        View view;
        target.mLLCardFilter = Utils.findRequiredViewAsType(source, R.id.ll_card_filter, "field 'mLLCardFilter'", LinearLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // The view is looked up once, untyped, so the same view serves both as the typed field and
        // as the listener target.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mSpinnerStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'mSpinnerStatus'", Spinner.class);
        target.mACTVSCards = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mACTVSCards'", AutoCompleteTextView.class);
        target.mACTVUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mACTVUnit'", AutoCompleteTextView.class);
        target.mACTVSEmployee = Utils.findRequiredViewAsType(source, R.id.et_employee, "field 'mACTVSEmployee'", AutoCompleteTextView.class);
        target.mACTVSTrailer = Utils.findRequiredViewAsType(source, R.id.et_trailer, "field 'mACTVSTrailer'", AutoCompleteTextView.class);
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
        // Clearing this.target first makes a second call fail on the null check. The listeners
        // still hold the constructor's target, so removing them below is what drops their
        // references to the fragment.
        FilterCardsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLCardFilter = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mSpinnerStatus = null;
        target.mACTVSCards = null;
        target.mACTVUnit = null;
        target.mACTVSEmployee = null;
        target.mACTVSTrailer = null;

        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
