/*
 * Connects a RecentTransactionsListFragment to its view tree with ButterKnife. The constructor
 * finds each required view under the source root, stores it in the fragment's fields, and gives
 * the header back and filter icons debounced click handlers. unbind() undoes all of this and may
 * run only once.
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

public class RecentTransactionsListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null here means the bindings were already cleared.
   */
  private RecentTransactionsListFragment target;

  /**
   * Kept so that unbind() can remove the back icon's listener, which holds the fragment.
   */
  private View view2131362178;

  private View view2131362179;

  public RecentTransactionsListFragment_ViewBinding(final RecentTransactionsListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the quoted field if the id is missing or the view has
    // another class, so the layout must contain every id bound here.
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // The back icon is fetched as a plain View so that the same instance can be cast into the
    // field and also get the click handler.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131362178 = view;
    // Debounced, so quick repeated taps are dropped instead of each calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onFilterClick'");
    target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.accountId = Utils.findRequiredViewAsType(source, R.id.sp_account, "field 'accountId'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLVTransaction = Utils.findRequiredViewAsType(source, R.id.lv_transaction_list, "field 'mLVTransaction'", ListView.class);
    target.mTVMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_item_message, "field 'mTVMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentTransactionsListFragment target = this.target;
    // A second unbind() throws here instead of clearing a fragment that was already released.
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

    // Removing the listeners drops the anonymous handlers that reference the fragment.
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
  }
}
