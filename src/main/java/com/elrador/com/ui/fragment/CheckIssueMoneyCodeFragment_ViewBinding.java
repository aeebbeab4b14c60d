/*
 * Binds the money code issue form. The constructor finds the view-issued-checks, issue and clear
 * buttons, the account, amount, purpose, driver, location and issue-to fields with their labels,
 * the header title and the back arrow, and stores each in the fragment. The three buttons and the
 * back arrow get debounced listeners that call the fragment's handlers, and those views are kept
 * here for unbind. unbind is allowed once: it nulls the fields and detaches the four listeners,
 * and a second call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for CheckIssueMoneyCodeFragment: finds each annotated view in
 * fragment_issue_money_code and wires the debounced click handlers.
 */
public class CheckIssueMoneyCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CheckIssueMoneyCodeFragment target;

  private View viewBtnViewIssuedChecks;

  private View viewBtnIssueCheck;

  private View viewBtnIssueCheckClear;

  private View viewImgHeaderBack;

  /**
   * Main thread only. A missing id, or a view of an unexpected class, throws IllegalStateException
   * naming the field or method, and assignments made before it stay in place.
   */
  @UiThread
  public CheckIssueMoneyCodeFragment_ViewBinding(final CheckIssueMoneyCodeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_view_issued_checks, "field 'mBtnViewIssuedChecks' and method 'onViewIssuedChecks'");
    target.mBtnViewIssuedChecks = Utils.castView(view, R.id.btn_view_issued_checks, "field 'mBtnViewIssuedChecks'", Button.class);
    viewBtnViewIssuedChecks = view;
    // A click disables further debounced clicks until the library re-enables them on the main
    // thread, so a double tap calls onViewIssuedChecks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIssuedChecks();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_issue_check, "field 'mBtnApply' and method 'onIssueCheck'");
    target.mBtnApply = Utils.castView(view, R.id.btn_issue_check, "field 'mBtnApply'", Button.class);
    viewBtnIssueCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueCheck();
      }
    });
    // The clear button here calls onClearClick, not onClearData as in the plain check issue
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_issue_check_clear, "field 'mBtnClear' and method 'onClearClick'");
    target.mBtnClear = Utils.castView(view, R.id.btn_issue_check_clear, "field 'mBtnClear'", Button.class);
    viewBtnIssueCheckClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // Cast to TextView, which accepts any TextView subclass in the layout.
    target.mACTVAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_issue_check_account_number, "field 'mACTVAccountNumber'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_issue_check_amount, "field 'mEtAmount'", EditText.class);
    target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.et_issue_check_purpose, "field 'mEtPurpose'", EditText.class);
    target.mEtDriverInfo = Utils.findRequiredViewAsType(source, R.id.et_issue_check_driver_info, "field 'mEtDriverInfo'", EditText.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_issue_check_location, "field 'mEtLocation'", EditText.class);
    target.mEtIssueTo = Utils.findRequiredViewAsType(source, R.id.et_issue_to, "field 'mEtIssueTo'", EditText.class);
    target.mTvIssueTo = Utils.findRequiredViewAsType(source, R.id.tv_issue_to_lbl, "field 'mTvIssueTo'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_purpose, "field 'mTvPurpose'", TextView.class);
    target.mTvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_driver_info, "field 'mTvDriverInfo'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_location, "field 'mTvLocation'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_amount, "field 'mTvAmount'", TextView.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // The back arrow calls onMoneyCodeBackClick with the clicked view rather than a plain
    // onBackClick.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onMoneyCodeBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyCodeBackClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckIssueMoneyCodeFragment target = this.target;
    // A repeat call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment keeps no view references.
    target.mBtnViewIssuedChecks = null;
    target.mBtnApply = null;
    target.mBtnClear = null;
    target.mACTVAccountNumber = null;
    target.mEtAmount = null;
    target.mEtPurpose = null;
    target.mEtDriverInfo = null;
    target.mEtLocation = null;
    target.mEtIssueTo = null;
    target.mTvIssueTo = null;
    target.mTvPurpose = null;
    target.mTvDriverInfo = null;
    target.mTvLocation = null;
    target.mTvAmount = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;

    // Detaching the listeners drops their captured fragment reference. The fields are non-null
    // because a completed constructor set all four.
    viewBtnViewIssuedChecks.setOnClickListener(null);
    viewBtnViewIssuedChecks = null;
    viewBtnIssueCheck.setOnClickListener(null);
    viewBtnIssueCheck = null;
    viewBtnIssueCheckClear.setOnClickListener(null);
    viewBtnIssueCheckClear = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
