/*
 * Connects RecentRejectedTransactionsListFragment to its layout. The constructor looks up each
 * required view under the given root, casts it to the field's type, including
 * GridViewWithHeaderAndFooter for mLVTransaction, and assigns it to the fragment. The back and
 * filter header icons call onBackClick and onFilterClick through debouncing click listeners.
 * unbind nulls every field and removes both listeners, and a second call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrador.com.ui.customview.GridViewWithHeaderAndFooter;
import com.pelvenex.clientApp.R;

public class RecentRejectedTransactionsListFragment_ViewBinding implements Unbinder {

    private RecentRejectedTransactionsListFragment target;

    /**
     * Held only so unbind can clear the click listeners on the same views it set them on.
     */
    private View headerBackView;
    private View headerFilterView;

    public RecentRejectedTransactionsListFragment_ViewBinding(final RecentRejectedTransactionsListFragment target, View source) {
        this.target = target;


        target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        View view;
        // Fails when the layout lacks this id; the message names both the field and the click
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        headerBackView = view;
        // Repeat taps arriving before the current click has been handled are ignored, so a double
        // tap on back runs onBackClick once.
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
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The cast fails if the view with this id is not a GridViewWithHeaderAndFooter.
        target.mLVTransaction = Utils.findRequiredViewAsType(source, R.id.lv_transaction_list, "field 'mLVTransaction'", GridViewWithHeaderAndFooter.class);
        target.mTVMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_item_message, "field 'mTVMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        final RecentRejectedTransactionsListFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRLHeader = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mImgHeaderFilter = null;
        target.accountId = null;
        target.mTvAccountName = null;
        target.mSwipeRefreshLayout = null;
        target.mLVTransaction = null;
        target.mTVMessage = null;

        // Detaching the listeners means the header views no longer call into the fragment after
        // unbinding.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerFilterView.setOnClickListener(null);
        headerFilterView = null;
    }
}
