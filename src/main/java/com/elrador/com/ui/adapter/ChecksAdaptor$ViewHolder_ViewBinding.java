/*
 * Fills the six view fields of a ChecksAdaptor.ViewHolder from its row view and clears them on
 * unbind. The fields are the date, method, amount and pending-status texts, the arrow, and the row
 * container.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for ChecksAdaptor.ViewHolder: the views of one check or money code row.
 */
public final class ChecksAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private ChecksAdaptor.ViewHolder target;

  /**
   * source is the inflated row; each lookup throws if the row lacks the id or the view has another
   * type.
   */
  @UiThread
  public ChecksAdaptor$ViewHolder_ViewBinding(ChecksAdaptor.ViewHolder target, View source) {
    this.target = target;

    target.paymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'paymentDate'", TextView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentMethod'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'paymentAmount'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'imgArrow'", ImageView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_pending_status, "field 'paymentStatus'", TextView.class);
    // The container field is typed as RelativeLayout, so the row's ll_checks_report_row_item must
    // be a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_checks_report_row_item, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChecksAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.paymentDate = null;
    target.paymentMethod = null;
    target.paymentAmount = null;
    target.imgArrow = null;
    target.paymentStatus = null;
    target.container = null;
  }
}
