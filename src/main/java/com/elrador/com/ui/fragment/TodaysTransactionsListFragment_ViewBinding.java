/*
 * Connects a TodaysTransactionsListFragment to its inflated view. The constructor assigns each
 * bound view field of the fragment and routes back-image clicks to onBackClick, filter-image
 * clicks to onFilterClick and list taps to onItemClick with the row position. A view missing from
 * the layout makes the required lookups fail. unbind must follow the constructor once; it clears
 * every field it set and removes the three listeners.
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

public class TodaysTransactionsListFragment_ViewBinding implements Unbinder {
  private TodaysTransactionsListFragment target;

  /**
   * Keeps the back image so unbind can remove its click listener.
   */
  private View view2131361895;

  /**
   * Keeps the filter image so unbind can remove its click listener.
   */
  private View view2131361897;

  /**
   * Keeps the transaction list so unbind can remove its item listener.
   */
  private View view2131362332;

  public TodaysTransactionsListFragment_ViewBinding(final TodaysTransactionsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131361895 = view;
    // Debounced so a rapid second tap does not call removeBackStack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onFilterClick'");
    target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClick();
      }
    });
    target.mTxtTotatalAmountOwed = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_owed, "field 'mTxtTotatalAmountOwed'", TextView.class);
    target.mTxtTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'mTxtTodayDate'", TextView.class);
    // The refresh layout is looked up by the container id from the material library's R class
    // rather than the app's own.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_transaction_list, "field 'mLVTransaction' and method 'onItemClick'");
    target.mLVTransaction = Utils.castView(view, R.id.lv_transaction_list, "field 'mLVTransaction'", ListView.class);
    view2131362332 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    TodaysTransactionsListFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mImgHeaderFilter = null;
    target.mTxtTotatalAmountOwed = null;
    target.mTxtTodayDate = null;
    target.mSwipeRefreshLayout = null;
    target.mLVTransaction = null;

    // Removing the listeners means the views no longer hold references to this binding or to the
    // fragment.
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
    ((AdapterView<?>) view2131362332).setOnItemClickListener(null);
    view2131362332 = null;
  }
}
