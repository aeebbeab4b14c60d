/*
 * Binds the grid_purchase_row_item layout to six CustomTextView fields and a RelativeLayout root.
 * The fields form label and value pairs under the tv_ppg, tv_product and tv_quantity IDs. inflate
 * produces the tree, and bind checks the six IDs in the order the fields are declared and only
 * then calls the private constructor. getRoot hands back the same root that bind received.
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

public final class GridPurchaseRowItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvPpgLbl;

  @NonNull
  public final CustomTextView tvPpgValue;

  @NonNull
  public final CustomTextView tvProductLbl;

  @NonNull
  public final CustomTextView tvProductPrice;

  @NonNull
  public final CustomTextView tvQuantityLbl;

  @NonNull
  public final CustomTextView tvQuantityValue;

  private GridPurchaseRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvPpgLbl, @NonNull CustomTextView tvPpgValue,
      @NonNull CustomTextView tvProductLbl, @NonNull CustomTextView tvProductPrice,
      @NonNull CustomTextView tvQuantityLbl, @NonNull CustomTextView tvQuantityValue) {
    this.rootView = rootView;
    this.tvPpgLbl = tvPpgLbl;
    this.tvPpgValue = tvPpgValue;
    this.tvProductLbl = tvProductLbl;
    this.tvProductPrice = tvProductPrice;
    this.tvQuantityLbl = tvQuantityLbl;
    this.tvQuantityValue = tvQuantityValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPurchaseRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPurchaseRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.grid_purchase_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPurchaseRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in it. For example, if
    // tv_product_price is missing, the first three lookups succeed, id becomes
    // R.id.tv_product_price, and the break skips the two quantity lookups and the constructor.
    missingId: {
      id = R.id.tv_ppg_lbl;
      CustomTextView tvPpgLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPpgLbl == null) {
        break missingId;
      }

      id = R.id.tv_ppg_value;
      CustomTextView tvPpgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPpgValue == null) {
        break missingId;
      }

      id = R.id.tv_product_lbl;
      CustomTextView tvProductLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLbl == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      CustomTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity_lbl;
      CustomTextView tvQuantityLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLbl == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      CustomTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new GridPurchaseRowItemBinding((RelativeLayout) rootView, tvPpgLbl, tvPpgValue,
          tvProductLbl, tvProductPrice, tvQuantityLbl, tvQuantityValue);
    }
    // Reached only on a break; the message carries the full resource name of the first ID not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
