/*
 * Binds the six TextView fields of a purchase row holder (product label and price, quantity label
 * and value, price-per-gallon label and value) to views found by id, and releases them on unbind.
 * Each lookup in the constructor requires the id to be present and to resolve to a TextView.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class TransationPurchaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterward means the bindings are cleared.
   */
  private TransationPurchaseListAdapter.ViewHolder target;

  public TransationPurchaseListAdapter$ViewHolder_ViewBinding(
      TransationPurchaseListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtProductLable = Utils.findRequiredViewAsType(source, R.id.tv_product_lbl, "field 'txtProductLable'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'txtProductPrice'", TextView.class);
    target.txtQuantityLable = Utils.findRequiredViewAsType(source, R.id.tv_quantity_lbl, "field 'txtQuantityLable'", TextView.class);
    target.txtQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'txtQuantityValue'", TextView.class);
    target.txtPPGLable = Utils.findRequiredViewAsType(source, R.id.tv_ppg_lbl, "field 'txtPPGLable'", TextView.class);
    target.txtPPGValue = Utils.findRequiredViewAsType(source, R.id.tv_ppg_value, "field 'txtPPGValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TransationPurchaseListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException here, since the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProductLable = null;
    target.txtProductPrice = null;
    target.txtQuantityLable = null;
    target.txtQuantityValue = null;
    target.txtPPGLable = null;
    target.txtPPGValue = null;
  }
}
