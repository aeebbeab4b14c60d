/*
 * Wires a CardsGridAdapter row holder to its layout: the constructor looks up the ten TextViews of
 * a card row by id and stores each in the matching holder field, and unbind gives them up by
 * clearing the same fields. The holder reference is nulled before the fields, so the first unbind
 * succeeds and any later one throws IllegalStateException. The quoted description passed with each
 * lookup names the field in the error raised when a view is missing or of another type.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class CardsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsGridAdapter.ViewHolder target;

  public CardsGridAdapter$ViewHolder_ViewBinding(CardsGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The four label/value pairs are the slots that CardsGridAdapter.getView fills with unit,
    // employee, trailer and mileage in turn.
    target.txtTitleAccNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no_lbl, "field 'txtTitleAccNo'", TextView.class);
    target.mTVItemOneLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_lbl, "field 'mTVItemOneLbl'", TextView.class);
    target.mTVItemOneValue = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_no, "field 'mTVItemOneValue'", TextView.class);
    target.mTVItemTwoLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_lbl, "field 'mTVItemTwoLbl'", TextView.class);
    target.mTVItemTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_no, "field 'mTVItemTwoValue'", TextView.class);
    target.mTVItemThreeLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_lbl, "field 'mTVItemThreeLbl'", TextView.class);
    target.mTVItemThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_no, "field 'mTVItemThreeValue'", TextView.class);
    target.mTVItemFourLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_lbl, "field 'mTVItemFourLbl'", TextView.class);
    target.mTVItemFourValue = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_no, "field 'mTVItemFourValue'", TextView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
  }

  @Override
  public void unbind() {
    CardsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.txtTitleAccNo = null;
    target.mTVItemOneLbl = null;
    target.mTVItemOneValue = null;
    target.mTVItemTwoLbl = null;
    target.mTVItemTwoValue = null;
    target.mTVItemThreeLbl = null;
    target.mTVItemThreeValue = null;
    target.mTVItemFourLbl = null;
    target.mTVItemFourValue = null;
    target.mTvDriverName = null;
  }
}
