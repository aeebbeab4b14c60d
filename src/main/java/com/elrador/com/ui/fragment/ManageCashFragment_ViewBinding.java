/*
 * Binds the cash-management screen's header label, back icon and three action buttons from an
 * inflated view tree, and forwards their clicks to the fragment's handler methods. The constructor
 * looks up each view by id and stores it in the fragment's field. For each clickable view it also
 * keeps a reference here, so that unbind can later detach the listener. unbind may run only once
 * per binding, and it clears both the fragment's fields and those listeners.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrador.com.ui.customview.CustomButton;
import com.pelvenex.clientApp.R;

public final class ManageCashFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private ManageCashFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the fragment's own fields
   * are nulled separately.
   */
  private View viewHeaderBack;

  private View viewIssueChecks;

  private View viewOneTimeCash;

  private View viewMoneyCodes;

  public ManageCashFragment_ViewBinding(final ManageCashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not a TextView, so a layout mismatch fails here instead of surfacing later as a null.
    target.mTxtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLabel'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // searched for twice.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewHeaderBack = view;
    // The debouncing listener suppresses rapid repeat taps, and the clicked view p0 is passed
    // through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_cash_issue_checks_btn, "field 'mIssueCheckBtn' and method 'onIssueChecksClick'");
    target.mIssueCheckBtn = Utils.castView(view, R.id.manage_cash_issue_checks_btn, "field 'mIssueCheckBtn'", CustomButton.class);
    viewIssueChecks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueChecksClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_cash_one_time_cash_btn, "field 'mOneTimeCashBtn' and method 'onOneTimeCashClick'");
    target.mOneTimeCashBtn = Utils.castView(view, R.id.manage_cash_one_time_cash_btn, "field 'mOneTimeCashBtn'", CustomButton.class);
    viewOneTimeCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneTimeCashClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_cash_money_codes_btn, "field 'mMoneyCodesBtn' and method 'onMoneyCodesClick'");
    target.mMoneyCodesBtn = Utils.castView(view, R.id.manage_cash_money_codes_btn, "field 'mMoneyCodesBtn'", CustomButton.class);
    viewMoneyCodes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyCodesClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is nulled before the fragment's fields are cleared.
    ManageCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeaderLabel = null;
    target.mImgHeaderBack = null;
    target.mIssueCheckBtn = null;
    target.mOneTimeCashBtn = null;
    target.mMoneyCodesBtn = null;

    // Detaching the listeners drops the anonymous listener objects, each of which captures the
    // fragment.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewIssueChecks.setOnClickListener(null);
    viewIssueChecks = null;
    viewOneTimeCash.setOnClickListener(null);
    viewOneTimeCash = null;
    viewMoneyCodes.setOnClickListener(null);
    viewMoneyCodes = null;
  }
}
