/*
 * Connects the fragment's view fields and its back-click and item-click handlers to views found in
 * a given layout, and undoes this in unbind. Each required id is looked up in source and cast to
 * its field type, and a missing or mismatched view makes the lookup throw, with the field name in
 * the message. Unbinding nulls every field and detaches both listeners, and it may run only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class StatementsTransactionsListFragment_ViewBinding implements Unbinder {
  private StatementsTransactionsListFragment target;

  /**
   * Held so that unbind can remove the click listener from the back image.
   */
  private View view7f0a0182;

  /**
   * Held so that unbind can remove the item-click listener from the list.
   */
  private View view7f0a021c;

  public StatementsTransactionsListFragment_ViewBinding(final StatementsTransactionsListFragment target,
      final View source) {
    this.target = target;

    View view;
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtTransListHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtTransListHeaderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onBackClick();
      }
    });
    target.mImgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    target.mTxtTotalAmountOwed = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_owed, "field 'mTxtTotalAmountOwed'", TextView.class);
    target.mTxtStartDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'mTxtStartDate'", TextView.class);
    target.mTxtTotDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'mTxtTotDate'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_transaction_list, "field 'mLVTransaction' and method 'onItemClick'");
    target.mLVTransaction = Utils.castView(view, R.id.lv_transaction_list, "field 'mLVTransaction'", ListView.class);
    view7f0a021c = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(final AdapterView<?> p0, final View p1, final int p2,
          final long p3) {
        // Only the row position is forwarded; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    final StatementsTransactionsListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mRLHeader = null;
    target.mTxtTransListHeaderLabel = null;
    target.mImgHeaderBack = null;
    target.mImgHeaderFilter = null;
    target.mTxtTotalAmountOwed = null;
    target.mTxtStartDate = null;
    target.mTxtTotDate = null;
    target.mSwipeRefreshLayout = null;
    target.mLVTransaction = null;

    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    ((AdapterView<?>) view7f0a021c).setOnItemClickListener(null);
    view7f0a021c = null;
  }
}
