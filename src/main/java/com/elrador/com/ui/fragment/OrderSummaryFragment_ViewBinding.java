/*
 * ButterKnife view binding for OrderSummaryFragment. The constructor looks up each required view
 * in the inflated layout, assigns it to the fragment's fields and attaches click listeners that
 * forward to the fragment's four click handlers. unbind reverses this by clearing the fields and
 * detaching the listeners, and it can run only once per binding.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class OrderSummaryFragment_ViewBinding implements Unbinder {
  private OrderSummaryFragment target;

  /**
   * These four clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131362178;

  private View view2131361945;

  private View view2131361946;

  private View view2131362195;

  @UiThread
  public OrderSummaryFragment_ViewBinding(final OrderSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131362178 = view;
    // The debouncing listener keeps a fast repeated tap from running the handler twice, which
    // matters most for the place-order button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.mTvOrderSummaryHeader = Utils.findRequiredViewAsType(source, R.id.tv_order_summary_header, "field 'mTvOrderSummaryHeader'", TextView.class);
    target.mRlCards = Utils.findRequiredViewAsType(source, R.id.rl_cards, "field 'mRlCards'", RelativeLayout.class);
    target.mTvCardValue = Utils.findRequiredViewAsType(source, R.id.tv_card_value, "field 'mTvCardValue'", TextView.class);
    target.mTvCheckValue = Utils.findRequiredViewAsType(source, R.id.tv_check_value, "field 'mTvCheckValue'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_lbl, "field 'mTvName'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'mEtContactNo'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContactLbl = Utils.findRequiredViewAsType(source, R.id.tv_contact_lbl, "field 'mTvContactLbl'", TextView.class);
    // The cancel button is looked up only to attach its listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_order_cancel, "method 'onCancelClick'");
    view2131361945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_place, "method 'onPlaceOrderClick'");
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addrs_edit, "method 'onEditAddressClick'");
    view2131362195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSummaryFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mTvOrderSummaryHeader = null;
    target.mRlCards = null;
    target.mTvCardValue = null;
    target.mTvCheckValue = null;
    target.mTvName = null;
    target.mEtName = null;
    target.mEtContactNo = null;
    target.mTvAddress = null;
    target.mTvContactLbl = null;

    // Detaching the listeners drops the reference to the fragment that the anonymous listeners
    // give these views.
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
    view2131362195.setOnClickListener(null);
    view2131362195 = null;
  }
}
