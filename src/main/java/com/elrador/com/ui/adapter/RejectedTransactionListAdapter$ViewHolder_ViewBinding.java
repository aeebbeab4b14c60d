/*
 * Binds the stop name, error description, card number and date TextViews of a rejected-transaction
 * row to RejectedTransactionListAdapter.ViewHolder and nulls them on unbind. Each lookup throws,
 * naming the field, if the row lacks that id or the view is not a TextView.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class RejectedTransactionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RejectedTransactionListAdapter.ViewHolder target;

  public RejectedTransactionListAdapter$ViewHolder_ViewBinding(
      RejectedTransactionListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStopName = Utils.findRequiredViewAsType(source, R.id.tv_stop_name, "field 'tvStopName'", TextView.class);
    target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_des, "field 'tvErrorDesc'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedTransactionListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStopName = null;
    target.tvErrorDesc = null;
    target.tvCardNo = null;
    target.tvDate = null;
  }
}
