/*
 * Binds the row_item_cardless_fueling_number layout: a MaterialButton and a TextView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which looks up both children
 * by id, button first, and throws a NullPointerException naming the first one absent.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvenex.clientApp.R;

public final class RowItemCardlessFuelingNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton fuelCardButton;

  @NonNull
  public final TextView fuelCardNumber;

  private RowItemCardlessFuelingNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton fuelCardButton, @NonNull TextView fuelCardNumber) {
    this.rootView = rootView;
    this.fuelCardButton = fuelCardButton;
    this.fuelCardNumber = fuelCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCardlessFuelingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the RelativeLayout unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCardlessFuelingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts; true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_item_cardless_fueling_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCardlessFuelingNumberBinding bind(@NonNull View rootView) {
    int id;
    // fuelCardButton is looked up first, so when both views are missing the message names
    // fuelCardButton, not fuelCardNumber.
    missingId: {
      id = R.id.fuelCardButton;
      MaterialButton fuelCardButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardButton == null) {
        break missingId;
      }

      id = R.id.fuelCardNumber;
      TextView fuelCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RowItemCardlessFuelingNumberBinding((RelativeLayout) rootView, fuelCardButton,
          fuelCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
