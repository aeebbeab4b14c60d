/*
 * Binds the eleven TextView fields of a transaction row holder to views found by id under a row
 * view, and clears them again on unbind. The constructor looks up each view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails if an id is missing from the layout or the view found
 * is not a TextView. unbind nulls the same eleven fields and accepts only one call per binding.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class TransactionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value here marks the bindings as already
   * cleared.
   */
  private TransactionListAdapter.ViewHolder target;

  public TransactionListAdapter$ViewHolder_ViewBinding(TransactionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'tvAmount'", TextView.class);
    target.tvSaveAmt = Utils.findRequiredViewAsType(source, R.id.saved_amount, "field 'tvSaveAmt'", TextView.class);
    target.tvAddrs = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddrs'", TextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'tvItem4'", TextView.class);
    target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'tvItem5'", TextView.class);
    target.tvSubItem1 = Utils.findRequiredViewAsType(source, R.id.subItem1, "field 'tvSubItem1'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'tvCardNo'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, before any field is touched, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvSaveAmt = null;
    target.tvAddrs = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.tvItem5 = null;
    target.tvSubItem1 = null;
    target.tvDate = null;
    target.tvCardNo = null;
  }
}
