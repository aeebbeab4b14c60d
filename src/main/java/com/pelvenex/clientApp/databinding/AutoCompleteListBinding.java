/*
 * Binds a layout whose root is itself the only view, a text view. No child lookup takes place:
 * bind checks for null and casts the root, and both fields end up referring to the same object.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AutoCompleteListBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * The same instance as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final CustomTextView tvCitySearch;

  private AutoCompleteListBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvCitySearch) {
    this.rootView = rootView;
    this.tvCitySearch = tvCitySearch;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.auto_complete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteListBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw. Without this check, a null root would produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CustomTextView.
    CustomTextView tvCitySearch = (CustomTextView) rootView;

    return new AutoCompleteListBinding((CustomTextView) rootView, tvCitySearch);
  }
}
