/*
 * Binds the grid_products_two_row_item layout, a LinearLayout root with two required
 * CustomTextViews, tv_limit_text and tv_limit_value. inflate builds the tree and passes its root
 * to bind. bind looks up both children in that order and builds the binding only when both exist,
 * otherwise it throws a NullPointerException naming the missing one.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class GridProductsTwoRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAccountItemOne;

  @NonNull
  public final CustomTextView tvLimitText;

  @NonNull
  public final CustomTextView tvLimitValue;

  private GridProductsTwoRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAccountItemOne, @NonNull CustomTextView tvLimitText,
      @NonNull CustomTextView tvLimitValue) {
    this.rootView = rootView;
    this.rlAccountItemOne = rlAccountItemOne;
    this.tvLimitText = tvLimitText;
    this.tvLimitValue = tvLimitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsTwoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsTwoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.grid_products_two_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsTwoRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as rlAccountItemOne, so that field and getRoot() refer to the same
      // LinearLayout.
      LinearLayout rlAccountItemOne = (LinearLayout) rootView;

      // Checked before tv_limit_value, so when both are absent the error names tv_limit_text.
      id = R.id.tv_limit_text;
      CustomTextView tvLimitText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitText == null) {
        break missingId;
      }

      id = R.id.tv_limit_value;
      CustomTextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
        break missingId;
      }

      return new GridProductsTwoRowItemBinding((LinearLayout) rootView, rlAccountItemOne,
          tvLimitText, tvLimitValue);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
