/*
 * Binds the grid_products_one_row_item layout, a LinearLayout root that holds one required
 * CustomTextView. inflate builds the tree and passes its root to bind, which finds
 * tv_authorized_products and then calls the private constructor. If that view is missing, bind
 * throws a NullPointerException that names its ID.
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

public final class GridProductsOneRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAccountItemOne;

  @NonNull
  public final CustomTextView tvAuthorizedProducts;

  private GridProductsOneRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAccountItemOne, @NonNull CustomTextView tvAuthorizedProducts) {
    this.rootView = rootView;
    this.rlAccountItemOne = rlAccountItemOne;
    this.tvAuthorizedProducts = tvAuthorizedProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsOneRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsOneRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root and not the
    // parent; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grid_products_one_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsOneRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlAccountItemOne is the root itself rather than a child found by lookup, so it can never
      // be missing, and this field and getRoot() return the same object. A root that is not a
      // LinearLayout fails this cast with ClassCastException before any search runs.
      LinearLayout rlAccountItemOne = (LinearLayout) rootView;

      id = R.id.tv_authorized_products;
      CustomTextView tvAuthorizedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedProducts == null) {
        break missingId;
      }

      return new GridProductsOneRowItemBinding((LinearLayout) rootView, rlAccountItemOne,
          tvAuthorizedProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
