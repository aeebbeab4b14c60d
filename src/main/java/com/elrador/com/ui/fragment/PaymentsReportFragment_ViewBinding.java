/*
 * Connects PaymentsReportFragment to its layout. The constructor finds each required view under
 * the given root, casts it to the field's type and assigns it. It also wires the back and filter
 * header icons to onBackClick and onFilterClick through debouncing click listeners. unbind
 * reverses this by nulling every field and removing both listeners, and it can succeed only once
 * per binding.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class PaymentsReportFragment_ViewBinding implements Unbinder {

    private PaymentsReportFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same two views.
     */
    private View headerBackView;
    private View headerFilterView;

    public PaymentsReportFragment_ViewBinding(final PaymentsReportFragment target, View source) {
        this.target = target;


        target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        View view;
        // findRequiredView fails when the id is missing from the layout; the message names the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        headerBackView = view;
        // The debouncing listener ignores a further tap that arrives before the current click has
        // been handled, so one quick double tap runs onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onFilterClick'");
        target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
        headerFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClick();
            }
        });
        target.accountId = Utils.findRequiredViewAsType(source, R.id.sp_account, "field 'accountId'", TextView.class);
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.mGVPaymentsList = Utils.findRequiredViewAsType(source, R.id.lv_report_payment_list, "field 'mGVPaymentsList'", ListView.class);
        target.mTvNoPaymentsMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_item_message, "field 'mTvNoPaymentsMsg'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        final PaymentsReportFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRLHeader = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mImgHeaderFilter = null;
        target.accountId = null;
        target.mTvAccountName = null;
        target.mGVPaymentsList = null;
        target.mTvNoPaymentsMsg = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners stops the views from holding the fragment through the click
        // callbacks after unbinding.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerFilterView.setOnClickListener(null);
        headerFilterView = null;
    }
}
