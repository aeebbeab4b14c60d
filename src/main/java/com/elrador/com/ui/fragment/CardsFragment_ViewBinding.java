/*
 * Connects CardsFragment's annotated fields and handlers to views in a given layout. The
 * constructor finds each view by id, assigns it to the matching fragment field and attaches
 * listeners that call onFilterClick, onHomeClick, onActiveClick, onInactiveClick and onItemClick.
 * The five views that get listeners are also kept in fields here so unbind can detach them. unbind
 * clears everything and can succeed only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  private View view7f0a0183;

  private View view7f0a0182;

  private View view7f0a034b;

  private View view7f0a039d;

  private View view7f0a0169;

  /**
   * Each lookup passes a description naming the field, and the method where there is one, for the
   * error raised when the view is missing or has the wrong type.
   */
  public CardsFragment_ViewBinding(final CardsFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onFilterClick'");
    target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    view7f0a0183 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap does not open
    // the filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick(v);
      }
    });
    target.mSpinnerAccounts = Utils.findRequiredViewAsType(source, R.id.sp_account, "field 'mSpinnerAccounts'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'mTvActive' and method 'onActiveClick'");
    target.mTvActive = Utils.castView(view, R.id.tv_active, "field 'mTvActive'", TextView.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inactive, "field 'mTvInactive' and method 'onInactiveClick'");
    target.mTvInactive = Utils.castView(view, R.id.tv_inactive, "field 'mTvInactive'", TextView.class);
    view7f0a039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInactiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_card_list, "field 'mGVCardList' and method 'onItemClick'");
    target.mGVCardList = Utils.castView(view, R.id.gv_card_list, "field 'mGVCardList'", GridView.class);
    view7f0a0169 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.mTvNoCardsMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_card_message, "field 'mTvNoCardsMsg'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views from a layout that is being
    // discarded.
    target.mTxtHeaderLable = null;
    target.mImgHeaderFilter = null;
    target.mImgHeaderBack = null;
    target.mSpinnerAccounts = null;
    target.mTvAccountName = null;
    target.mTvActive = null;
    target.mTvInactive = null;
    target.mGVCardList = null;
    target.mTvNoCardsMsg = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;
    ((AdapterView<?>) view7f0a0169).setOnItemClickListener(null);
    view7f0a0169 = null;
  }
}
