/*
 * Binds the marker_layout layout, a LinearLayout root holding an ImageView and a CustomTextView,
 * to two final fields. inflate loads the layout and hands it to bind, which finds ivFuelImage and
 * then price by id and throws naming the first one missing, so the constructor is reached only
 * with both views present.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class MarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFuelImage;

  @NonNull
  public final CustomTextView price;

  private MarkerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFuelImage,
      @NonNull CustomTextView price) {
    this.rootView = rootView;
    this.ivFuelImage = ivFuelImage;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order, iv_fuel_image before price, so if both are missing the error names
    // iv_fuel_image.
    missingId: {
      id = R.id.iv_fuel_image;
      ImageView ivFuelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelImage == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails with ClassCastException.
      return new MarkerLayoutBinding((LinearLayout) rootView, ivFuelImage, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
