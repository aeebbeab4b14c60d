/*
 * Wraps the spinner order item layout: a RelativeLayout root that holds one required
 * CustomTextView. Both inflate overloads end in bind. bind is the only path that builds an
 * instance, so every binding holds a non-null text view.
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

public final class SpinnerItemForOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvStateCodeValue;

  private SpinnerItemForOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvStateCodeValue) {
    this.rootView = rootView;
    this.tvStateCodeValue = tvStateCodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while attaching is left
    // to the explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemForOrderBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup fails, the code breaks out of this labeled block with id still holding the
    // ID it was looking for, so the code after the block can name that ID.
    missingId: {
      id = R.id.tv_state_code_value;
      CustomTextView tvStateCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCodeValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root view of any other type throws
      // ClassCastException.
      return new SpinnerItemForOrderBinding((RelativeLayout) rootView, tvStateCodeValue);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
