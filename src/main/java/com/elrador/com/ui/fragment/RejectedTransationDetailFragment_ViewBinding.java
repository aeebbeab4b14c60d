/*
 * Connects a RejectedTransationDetailFragment to its view tree with ButterKnife. The constructor
 * finds every bound view under the source root and stores it in the fragment. It also gives the
 * back icon and the phone line debounced click handlers that call onBackClick and callPhone.
 * unbind() clears all these references and both listeners, and may run only once per instance.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class RejectedTransationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings were already released.
   */
  private RejectedTransationDetailFragment target;

  /**
   * The back icon, kept so that unbind() can remove its listener.
   */
  private View view2131362178;

  /**
   * The phone line, kept for the same reason as the back icon.
   */
  private View view2131362785;

  public RejectedTransationDetailFragment_ViewBinding(
      final RejectedTransationDetailFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a view of another class raises an error that names
    // the quoted field, so the layout must supply all of them.
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131362178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mSvTransDetails = Utils.findRequiredViewAsType(source, R.id.sv_transDetails, "field 'mSvTransDetails'", ScrollView.class);
    target.mTVStreetAddrs = Utils.findRequiredViewAsType(source, R.id.tv_street_addrs, "field 'mTVStreetAddrs'", TextView.class);
    target.mTVCityState = Utils.findRequiredViewAsType(source, R.id.tv_city_state, "field 'mTVCityState'", TextView.class);
    target.mTVDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVDate'", TextView.class);
    // The phone view is both a field and a click target. Taps go to callPhone, which shows the
    // call dialog only after its availability check.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTVPhone' and method 'callPhone'");
    target.mTVPhone = Utils.castView(view, R.id.tv_phone, "field 'mTVPhone'", TextView.class);
    view2131362785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.mTVerrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_rejected_transaction_errors, "field 'mTVerrorMessage'", TextView.class);
    // Bound as a plain View with no type check, because the field is declared as View.
    target.mLBelowaddrs = Utils.findRequiredView(source, R.id.line_below_addrs, "field 'mLBelowaddrs'");
    // These are the two rows and four item slots that setUiForRejectedTransaction shows as it
    // fills card prompts.
    target.mLLAccountRowOne = Utils.findRequiredViewAsType(source, R.id.ll_account_row_one, "field 'mLLAccountRowOne'", LinearLayout.class);
    target.mLLAccountRowTwo = Utils.findRequiredViewAsType(source, R.id.ll_account_row_two, "field 'mLLAccountRowTwo'", LinearLayout.class);
    target.mRLAccountHeading = Utils.findRequiredViewAsType(source, R.id.rl_account_no_heading, "field 'mRLAccountHeading'", RelativeLayout.class);
    target.mTVAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_account_no_lbl, "field 'mTVAccountValue'", TextView.class);
    target.mRLAccountItemOne = Utils.findRequiredViewAsType(source, R.id.rl_account_item_one, "field 'mRLAccountItemOne'", RelativeLayout.class);
    target.mRLAccountItemTwo = Utils.findRequiredViewAsType(source, R.id.rl_account_item_two, "field 'mRLAccountItemTwo'", RelativeLayout.class);
    target.mRLAccountItemThree = Utils.findRequiredViewAsType(source, R.id.rl_account_item_three, "field 'mRLAccountItemThree'", RelativeLayout.class);
    target.mRLAccountItemFour = Utils.findRequiredViewAsType(source, R.id.rl_account_item_four, "field 'mRLAccountItemFour'", RelativeLayout.class);
    target.mTVItemOneLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_lbl, "field 'mTVItemOneLbl'", TextView.class);
    target.mTVItemOneValue = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_no, "field 'mTVItemOneValue'", TextView.class);
    target.mTVItemTwoLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_lbl, "field 'mTVItemTwoLbl'", TextView.class);
    target.mTVItemTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_no, "field 'mTVItemTwoValue'", TextView.class);
    target.mTVItemThreeLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_lbl, "field 'mTVItemThreeLbl'", TextView.class);
    target.mTVItemThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_no, "field 'mTVItemThreeValue'", TextView.class);
    target.mTVItemFourLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_lbl, "field 'mTVItemFourLbl'", TextView.class);
    target.mTVItemFourValue = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_no, "field 'mTVItemFourValue'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedTransationDetailFragment target = this.target;
    // A second unbind() throws instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected even though the fragment itself is
    // retained across recreation.
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mSvTransDetails = null;
    target.mTVStreetAddrs = null;
    target.mTVCityState = null;
    target.mTVDate = null;
    target.mTVPhone = null;
    target.mTVerrorMessage = null;
    target.mLBelowaddrs = null;
    target.mLLAccountRowOne = null;
    target.mLLAccountRowTwo = null;
    target.mRLAccountHeading = null;
    target.mTVAccountValue = null;
    target.mRLAccountItemOne = null;
    target.mRLAccountItemTwo = null;
    target.mRLAccountItemThree = null;
    target.mRLAccountItemFour = null;
    target.mTVItemOneLbl = null;
    target.mTVItemOneValue = null;
    target.mTVItemTwoLbl = null;
    target.mTVItemTwoValue = null;
    target.mTVItemThreeLbl = null;
    target.mTVItemThreeValue = null;
    target.mTVItemFourLbl = null;
    target.mTVItemFourValue = null;

    // Removing the listeners drops the handlers that hold the fragment.
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362785.setOnClickListener(null);
    view2131362785 = null;
  }
}
