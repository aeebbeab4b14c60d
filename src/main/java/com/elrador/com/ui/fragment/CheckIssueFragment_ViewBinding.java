/*
 * Binds the check issue form. The constructor looks up the header title, the account, card, draft,
 * amount, purpose, driver and location inputs with their labels, and the four buttons, storing
 * each in the fragment's fields. Issue, clear, view issued checks and back get debounced listeners
 * that call the fragment's handlers. Those four views are also kept here so unbind can detach
 * them. unbind clears every field it set, and a second call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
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
 * ButterKnife binding for CheckIssueFragment: finds each annotated view in fragment_issue_check and
 * wires the debounced click handlers.
 */
public class CheckIssueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private CheckIssueFragment target;

  private View viewBtnIssueCheck;

  private View viewBtnIssueCheckClear;

  private View viewBtnViewIssuedChecks;

  private View viewImgHeaderBack;

  /**
   * Main thread only. A missing view, or one of the wrong class, aborts with IllegalStateException
   * naming the field or method from the description; fields set earlier remain set.
   */
  @UiThread
  public CheckIssueFragment_ViewBinding(final CheckIssueFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLabel'", TextView.class);
    // Typed as TextView, so the cast succeeds for any TextView subclass the layout uses, while the
    // card number below is cast to AutoCompleteTextView.
    target.mACTVAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_issue_check_account_number, "field 'mACTVAccountNumber'", TextView.class);
    target.mACTVCardNumber = Utils.findRequiredViewAsType(source, R.id.et_issue_check_card_number, "field 'mACTVCardNumber'", AutoCompleteTextView.class);
    target.mEtDraftNumber = Utils.findRequiredViewAsType(source, R.id.et_issue_check_draft, "field 'mEtDraftNumber'", EditText.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_issue_check_amount, "field 'mEtAmount'", EditText.class);
    target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.et_issue_check_purpose, "field 'mEtPurpose'", EditText.class);
    target.mEtDriverInfo = Utils.findRequiredViewAsType(source, R.id.et_issue_check_driver_info, "field 'mEtDriverInfo'", EditText.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_issue_check_location, "field 'mEtLocation'", EditText.class);
    // One lookup serves both the field and the listener, and the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.btn_issue_check, "field 'mBtnApply' and method 'onIssueCheck'");
    target.mBtnApply = Utils.castView(view, R.id.btn_issue_check, "field 'mBtnApply'", Button.class);
    viewBtnIssueCheck = view;
    // The debounced listener ignores further debounced clicks until the library re-enables them on
    // the main thread, so a quick double tap calls onIssueCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_issue_check_clear, "field 'mBtnClear' and method 'onClearData'");
    target.mBtnClear = Utils.castView(view, R.id.btn_issue_check_clear, "field 'mBtnClear'", Button.class);
    viewBtnIssueCheckClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearData();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_issued_checks, "field 'mBtnViewIssuedChecks' and method 'onViewIssuedChecks'");
    target.mBtnViewIssuedChecks = Utils.castView(view, R.id.btn_view_issued_checks, "field 'mBtnViewIssuedChecks'", Button.class);
    viewBtnViewIssuedChecks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIssuedChecks();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    // Only the back handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The labels are looked up after the listeners are set; the order only decides which missing
    // view is reported first.
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mTvDraftNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_draft, "field 'mTvDraftNumber'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_purpose, "field 'mTvPurpose'", TextView.class);
    target.mTvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_driver_info, "field 'mTvDriverInfo'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_issue_check_location, "field 'mTvLocation'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckIssueFragment target = this.target;
    // Fails on a second call, since the first one nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references, so it holds none of these views after unbind.
    target.mTxtHeaderLabel = null;
    target.mACTVAccountNumber = null;
    target.mACTVCardNumber = null;
    target.mEtDraftNumber = null;
    target.mEtAmount = null;
    target.mEtPurpose = null;
    target.mEtDriverInfo = null;
    target.mEtLocation = null;
    target.mBtnApply = null;
    target.mBtnClear = null;
    target.mBtnViewIssuedChecks = null;
    target.mImgHeaderBack = null;
    target.mTvCardNumber = null;
    target.mTvDraftNumber = null;
    target.mTvAmount = null;
    target.mTvPurpose = null;
    target.mTvDriverInfo = null;
    target.mTvLocation = null;

    // Removing each listener releases its captured fragment reference. All four fields are
    // non-null because a finished constructor set each of them.
    viewBtnIssueCheck.setOnClickListener(null);
    viewBtnIssueCheck = null;
    viewBtnIssueCheckClear.setOnClickListener(null);
    viewBtnIssueCheckClear = null;
    viewBtnViewIssuedChecks.setOnClickListener(null);
    viewBtnViewIssuedChecks = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
