/*
 * Binds the reports screen layout to typed fields: a header, five text rows, and five plain
 * divider views. Either inflate overload builds the view tree from R.layout.fragment_reports,
 * optionally attaches it, and then hands the root to bind. bind resolves every id beneath that
 * root in a fixed order and builds the object only when all eleven views are found. Otherwise it
 * throws, naming the first id that was missing, so callers never receive a partly filled binding.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot, so callers reach the tree's root through
   * the ViewBinding contract rather than as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included header, not a raw view, so the header's own children
   * come through HeaderWithBackBinding.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomTextView tvReportPayment;

  @NonNull
  public final CustomTextView tvReportRejectedTransaction;

  @NonNull
  public final CustomTextView tvReportSearchCheck;

  @NonNull
  public final CustomTextView tvReportStatement;

  @NonNull
  public final CustomTextView tvReportTransaction;

  /**
   * The divider fields are typed as plain View, so any widget class carrying the matching id
   * satisfies bind.
   */
  @NonNull
  public final View vCheckLine;

  @NonNull
  public final View vPaymentLine;

  @NonNull
  public final View vRejectedTransactionLine;

  @NonNull
  public final View vStatementLine;

  @NonNull
  public final View vTransactionLine;

  /**
   * Private, so bind is the only way to create an instance, and every field is therefore non-null
   * once an instance exists.
   */
  private FragmentReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull CustomTextView tvReportPayment,
      @NonNull CustomTextView tvReportRejectedTransaction,
      @NonNull CustomTextView tvReportSearchCheck, @NonNull CustomTextView tvReportStatement,
      @NonNull CustomTextView tvReportTransaction, @NonNull View vCheckLine,
      @NonNull View vPaymentLine, @NonNull View vRejectedTransactionLine,
      @NonNull View vStatementLine, @NonNull View vTransactionLine) {
    this.rootView = rootView;
    this.header = header;
    this.tvReportPayment = tvReportPayment;
    this.tvReportRejectedTransaction = tvReportRejectedTransaction;
    this.tvReportSearchCheck = tvReportSearchCheck;
    this.tvReportStatement = tvReportStatement;
    this.tvReportTransaction = tvReportTransaction;
    this.vCheckLine = vCheckLine;
    this.vPaymentLine = vPaymentLine;
    this.vRejectedTransactionLine = vRejectedTransactionLine;
    this.vStatementLine = vStatementLine;
    this.vTransactionLine = vTransactionLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, so those attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false still gives the root layout params of
    // the parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break out of this labelled block skips the return and falls through to the throw, with
    // id still holding the last id assigned, which is the one that failed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The lookup above finds only the root of the included header, and
      // HeaderWithBackBinding.bind resolves the views inside it.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.tv_report_payment;
      CustomTextView tvReportPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPayment == null) {
        break missingId;
      }

      id = R.id.tv_report_rejected_transaction;
      CustomTextView tvReportRejectedTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRejectedTransaction == null) {
        break missingId;
      }

      id = R.id.tv_report_search_check;
      CustomTextView tvReportSearchCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSearchCheck == null) {
        break missingId;
      }

      id = R.id.tv_report_statement;
      CustomTextView tvReportStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatement == null) {
        break missingId;
      }

      id = R.id.tv_report_transaction;
      CustomTextView tvReportTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTransaction == null) {
        break missingId;
      }

      id = R.id.v_check_line;
      View vCheckLine = ViewBindings.findChildViewById(rootView, id);
      if (vCheckLine == null) {
        break missingId;
      }

      id = R.id.v_payment_line;
      View vPaymentLine = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentLine == null) {
        break missingId;
      }

      id = R.id.v_rejected_transaction_line;
      View vRejectedTransactionLine = ViewBindings.findChildViewById(rootView, id);
      if (vRejectedTransactionLine == null) {
        break missingId;
      }

      id = R.id.v_statement_line;
      View vStatementLine = ViewBindings.findChildViewById(rootView, id);
      if (vStatementLine == null) {
        break missingId;
      }

      id = R.id.v_transaction_line;
      View vTransactionLine = ViewBindings.findChildViewById(rootView, id);
      if (vTransactionLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, so a different root type fails
      // here with ClassCastException even when every id was found.
      return new FragmentReportsBinding((RelativeLayout) rootView, binding_header,
          tvReportPayment, tvReportRejectedTransaction, tvReportSearchCheck, tvReportStatement,
          tvReportTransaction, vCheckLine, vPaymentLine, vRejectedTransactionLine, vStatementLine,
          vTransactionLine);
    }
    // For example, if tv_report_payment is absent, id equals R.id.tv_report_payment and the
    // message ends with a name of the form package:id/tv_report_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
