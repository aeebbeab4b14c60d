/*
 * Binds the check details screen. The constructor finds the header views, the issue date, account,
 * draft, amount, total and fee rows, the purpose, issued-by, location and fourth-option rows with
 * their divider lines, and the void row and button, storing each in the fragment. Only the header
 * back arrow gets a debounced listener here, and that view is kept privately so unbind can detach
 * it. unbind may be called at most once: it nulls every field it set, and a second call throws
 * IllegalStateException.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for ChecksDetailsFragment: the check rows come from the included
 * transaction_detail_check layout. onBackClick is internal in Kotlin, so it is called by its
 * module-mangled name.
 */
public final class ChecksDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, which uses it to detect a repeat call.
   */
  private ChecksDetailsFragment target;

  /**
   * The only listener view this binding holds, since the back arrow is the one clickable view it
   * wires.
   */
  private View viewImgHeaderBack;

  /**
   * Main thread only. Every view is required: a missing id, or a view not of the declared class,
   * throws IllegalStateException naming the field from the description, and fields set before it
   * stay set.
   */
  @UiThread
  public ChecksDetailsFragment_ViewBinding(final ChecksDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description names the handler by its mangled name, so an error message matches the
    // method actually called.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick$app_prod'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    // The debounced listener ignores further debounced clicks until the library re-enables them on
    // the main thread, so a double tap on back calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick$app_prod();
      }
    });
    // The filter icon is bound as a field only; this binding attaches no click handler to it.
    target.mImgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    target.mTvIssueDateLbl = Utils.findRequiredViewAsType(source, R.id.tv_check_issued_lbl, "field 'mTvIssueDateLbl'", TextView.class);
    target.mTVCheckIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_check_issue_date, "field 'mTVCheckIssueDate'", TextView.class);
    target.mRlCheckAccNoHeading = Utils.findRequiredViewAsType(source, R.id.rl_check_account_no_heading, "field 'mRlCheckAccNoHeading'", RelativeLayout.class);
    target.mTVCheckAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_check_account_no_lbl, "field 'mTVCheckAccountNo'", TextView.class);
    target.mRlDraft = Utils.findRequiredViewAsType(source, R.id.rl_check_draft, "field 'mRlDraft'", RelativeLayout.class);
    target.mTVCheckDraftNo = Utils.findRequiredViewAsType(source, R.id.tv_check_draft_value, "field 'mTVCheckDraftNo'", TextView.class);
    // Divider lines are fetched with findRequiredView and no cast, because their fields only need
    // View; the other dividers below are bound the same way.
    target.lineAboveDraft = Utils.findRequiredView(source, R.id.line_above_draft, "field 'lineAboveDraft'");
    target.mTvCheckAmountLbl = Utils.findRequiredViewAsType(source, R.id.tv_check_amt_lbl, "field 'mTvCheckAmountLbl'", TextView.class);
    target.mTVCheckAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_check_amt_value, "field 'mTVCheckAmtValue'", TextView.class);
    target.mTVCheckTotalAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_check_total_amt_value, "field 'mTVCheckTotalAmtValue'", TextView.class);
    target.lineAboveFee = Utils.findRequiredView(source, R.id.line_above_fee, "field 'lineAboveFee'");
    target.mRlTotalFee = Utils.findRequiredViewAsType(source, R.id.rl_check_total_fees, "field 'mRlTotalFee'", RelativeLayout.class);
    target.mTVCheckFeesValue = Utils.findRequiredViewAsType(source, R.id.tv_check_total_fees_value, "field 'mTVCheckFeesValue'", TextView.class);
    target.mTvAdditionalHeading = Utils.findRequiredViewAsType(source, R.id.tv_additional_heading, "field 'mTvAdditionalHeading'", TextView.class);
    target.mRlPurpose = Utils.findRequiredViewAsType(source, R.id.rl_purpose, "field 'mRlPurpose'", RelativeLayout.class);
    target.mTvPurposelbl = Utils.findRequiredViewAsType(source, R.id.tv_purpose_lbl, "field 'mTvPurposelbl'", TextView.class);
    target.mTvPurposeValue = Utils.findRequiredViewAsType(source, R.id.tv_purpose_value, "field 'mTvPurposeValue'", TextView.class);
    target.mVBelowPurpose = Utils.findRequiredView(source, R.id.line_below_purpose, "field 'mVBelowPurpose'");
    target.mRlIssuedBy = Utils.findRequiredViewAsType(source, R.id.rl_issued_by, "field 'mRlIssuedBy'", RelativeLayout.class);
    target.mTvIssuedBylbl = Utils.findRequiredViewAsType(source, R.id.tv_issued_by_lbl, "field 'mTvIssuedBylbl'", TextView.class);
    target.mTvIssuedByValue = Utils.findRequiredViewAsType(source, R.id.tv_issued_by_value, "field 'mTvIssuedByValue'", TextView.class);
    target.mVBelowIssueBy = Utils.findRequiredView(source, R.id.line_below_issued_by, "field 'mVBelowIssueBy'");
    target.mRlIssueLocation = Utils.findRequiredViewAsType(source, R.id.rl_issue_location, "field 'mRlIssueLocation'", RelativeLayout.class);
    target.mTvIssuedLoclbl = Utils.findRequiredViewAsType(source, R.id.tv_issue_location_lbl, "field 'mTvIssuedLoclbl'", TextView.class);
    target.mTvIssuedLocValue = Utils.findRequiredViewAsType(source, R.id.tv_issue_location_value, "field 'mTvIssuedLocValue'", TextView.class);
    target.mVBelowIssueLoc = Utils.findRequiredView(source, R.id.line_below_issue_location, "field 'mVBelowIssueLoc'");
    target.mRlFourthOption = Utils.findRequiredViewAsType(source, R.id.rl_fourth_option, "field 'mRlFourthOption'", RelativeLayout.class);
    target.mTvFourthLabel = Utils.findRequiredViewAsType(source, R.id.tv_fourth_label, "field 'mTvFourthLabel'", TextView.class);
    target.mTvFourthValue = Utils.findRequiredViewAsType(source, R.id.tv_fourth_value, "field 'mTvFourthValue'", TextView.class);
    target.lineBelowFourth = Utils.findRequiredView(source, R.id.line_below_fourth, "field 'lineBelowFourth'");
    target.mRlVoid = Utils.findRequiredViewAsType(source, R.id.rl_void, "field 'mRlVoid'", RelativeLayout.class);
    // The void button is bound without a listener here, unlike the back arrow.
    target.mBtnVoid = Utils.findRequiredViewAsType(source, R.id.btn_void, "field 'mBtnVoid'", Button.class);
    target.lineAboveVoid = Utils.findRequiredView(source, R.id.v_void_line, "field 'lineAboveVoid'");
  }

  /**
   * The class is final, so nothing overrides this method.
   */
  @Override
  public void unbind() {
    ChecksDetailsFragment target = this.target;
    // Fails on a second call, because the first call nulled target before clearing any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, including the divider views, so the fragment holds no
    // reference to them after unbind.
    target.mImgHeaderBack = null;
    target.mImgHeaderFilter = null;
    target.mTxtHeaderLable = null;
    target.mTvIssueDateLbl = null;
    target.mTVCheckIssueDate = null;
    target.mRlCheckAccNoHeading = null;
    target.mTVCheckAccountNo = null;
    target.mRlDraft = null;
    target.mTVCheckDraftNo = null;
    target.lineAboveDraft = null;
    target.mTvCheckAmountLbl = null;
    target.mTVCheckAmtValue = null;
    target.mTVCheckTotalAmtValue = null;
    target.lineAboveFee = null;
    target.mRlTotalFee = null;
    target.mTVCheckFeesValue = null;
    target.mTvAdditionalHeading = null;
    target.mRlPurpose = null;
    target.mTvPurposelbl = null;
    target.mTvPurposeValue = null;
    target.mVBelowPurpose = null;
    target.mRlIssuedBy = null;
    target.mTvIssuedBylbl = null;
    target.mTvIssuedByValue = null;
    target.mVBelowIssueBy = null;
    target.mRlIssueLocation = null;
    target.mTvIssuedLoclbl = null;
    target.mTvIssuedLocValue = null;
    target.mVBelowIssueLoc = null;
    target.mRlFourthOption = null;
    target.mTvFourthLabel = null;
    target.mTvFourthValue = null;
    target.lineBelowFourth = null;
    target.mRlVoid = null;
    target.mBtnVoid = null;
    target.lineAboveVoid = null;

    // Removing the listener releases its captured fragment reference. The field is non-null
    // because the constructor only finishes after setting it.
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
