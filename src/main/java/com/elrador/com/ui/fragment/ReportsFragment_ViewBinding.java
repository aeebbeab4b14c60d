/*
 * Wires ReportsFragment to its inflated layout. The constructor looks up every annotated view in
 * the source view, assigns it to the fragment's field, and for clickable rows attaches a listener
 * that calls the matching fragment method. unbind reverses all of this once: it clears the fields,
 * detaches the listeners and drops the references this object kept.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  /**
   * The six clickable views are held here only so that unbind can detach their listeners later.
   */
  private View view2131362178;

  private View view2131362801;

  private View view2131362804;

  private View view2131362800;

  private View view2131362803;

  private View view2131362802;

  /**
   * The source view must contain every id used below, otherwise findRequiredView throws
   * IllegalStateException naming the field and method in the description string.
   */
  public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // A single lookup serves as both the field value and the click target, and castView throws if
    // the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131362178 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // dispatched, so a double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_rejected_transaction, "field 'mTVReportRejectedTrans' and method 'onRejectedTransReportClick'");
    target.mTVReportRejectedTrans = Utils.castView(view, R.id.tv_report_rejected_transaction, "field 'mTVReportRejectedTrans'", TextView.class);
    view2131362801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectedTransReportClick();
      }
    });
    // Divider fields are typed as plain View, so no cast is needed.
    target.mLineRejectedTransaction = Utils.findRequiredView(source, R.id.v_rejected_transaction_line, "field 'mLineRejectedTransaction'");
    view = Utils.findRequiredView(source, R.id.tv_report_transaction, "field 'mTVReportTrans' and method 'onTransReportClick'");
    target.mTVReportTrans = Utils.castView(view, R.id.tv_report_transaction, "field 'mTVReportTrans'", TextView.class);
    view2131362804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransReportClick();
      }
    });
    target.mLineTransaction = Utils.findRequiredView(source, R.id.v_transaction_line, "field 'mLineTransaction'");
    view = Utils.findRequiredView(source, R.id.tv_report_payment, "field 'mTVReportPayment' and method 'onPaymentReportClick'");
    target.mTVReportPayment = Utils.castView(view, R.id.tv_report_payment, "field 'mTVReportPayment'", TextView.class);
    view2131362800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentReportClick();
      }
    });
    target.mLinePayment = Utils.findRequiredView(source, R.id.v_payment_line, "field 'mLinePayment'");
    view = Utils.findRequiredView(source, R.id.tv_report_statement, "field 'mTVReportInvoice' and method 'onStatementReportClick'");
    target.mTVReportInvoice = Utils.castView(view, R.id.tv_report_statement, "field 'mTVReportInvoice'", TextView.class);
    view2131362803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatementReportClick();
      }
    });
    target.mLineInvoice = Utils.findRequiredView(source, R.id.v_statement_line, "field 'mLineInvoice'");
    view = Utils.findRequiredView(source, R.id.tv_report_search_check, "field 'mTVReportCheck' and method 'onCheckReportClick'");
    target.mTVReportCheck = Utils.castView(view, R.id.tv_report_search_check, "field 'mTVReportCheck'", TextView.class);
    view2131362802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckReportClick();
      }
    });
    target.mLineCheck = Utils.findRequiredView(source, R.id.v_check_line, "field 'mLineCheck'");
  }

  @Override
  public void unbind() {
    ReportsFragment target = this.target;
    // unbind can run only once, and a second call fails here because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means it keeps no references to the old view tree after
    // unbinding.
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mTVReportRejectedTrans = null;
    target.mLineRejectedTransaction = null;
    target.mTVReportTrans = null;
    target.mLineTransaction = null;
    target.mTVReportPayment = null;
    target.mLinePayment = null;
    target.mTVReportInvoice = null;
    target.mLineInvoice = null;
    target.mTVReportCheck = null;
    target.mLineCheck = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable through their click handlers.
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362801.setOnClickListener(null);
    view2131362801 = null;
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
    view2131362800.setOnClickListener(null);
    view2131362800 = null;
    view2131362803.setOnClickListener(null);
    view2131362803 = null;
    view2131362802.setOnClickListener(null);
    view2131362802 = null;
  }
}
