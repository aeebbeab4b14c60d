/*
 * Binds the six annotated fields of LifeTimeSavingFragment to views found in the given source. It
 * also routes debounced clicks on the back arrow to onBackClick. Any missing or wrongly typed view
 * throws IllegalStateException at bind time. unbind nulls the fields, detaches the back arrow's
 * listener, and throws if called a second time.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class LifeTimeSavingFragment_ViewBinding implements Unbinder {
    private LifeTimeSavingFragment target;

    /**
     * Back-arrow view, kept so that unbind can remove its listener.
     */
    private View view2131361968;

    public LifeTimeSavingFragment_ViewBinding(final LifeTimeSavingFragment target, View source) {
        this.target = target;

        View view;
        target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // Looked up untyped because the same view is both the mImgHeaderBack field and the click
        // target.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view2131361968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mTv30DaysSave = Utils.findRequiredViewAsType(source, R.id.tv_thirty_days_value, "field 'mTv30DaysSave'", TextView.class);
        target.mTvThisYearSave = Utils.findRequiredViewAsType(source, R.id.tv_this_year_value, "field 'mTvThisYearSave'", TextView.class);
        target.mTvLifeTimeSave = Utils.findRequiredViewAsType(source, R.id.tv_lifetime_value, "field 'mTvLifeTimeSave'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeTimeSavingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLHeader = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mTv30DaysSave = null;
        target.mTvThisYearSave = null;
        target.mTvLifeTimeSave = null;

        // Removing the listener drops the view's reference to the fragment captured by the
        // listener.
        view2131361968.setOnClickListener(null);
        view2131361968 = null;
    }
}
