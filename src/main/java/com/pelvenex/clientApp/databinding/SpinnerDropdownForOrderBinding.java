/*
 * Wraps the spinner_dropdown_for_order layout, a single CustomTextView, so bind only checks for
 * null and casts the root; both fields then hold that view.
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

public final class SpinnerDropdownForOrderBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CustomTextView tvDropDown;

  private SpinnerDropdownForOrderBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvDropDown) {
    this.rootView = rootView;
    this.tvDropDown = tvDropDown;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the text view, not the parent, comes back for the cast in
    // bind; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.spinner_dropdown_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownForOrderBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; a root of another type fails one step
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView tvDropDown = (CustomTextView) rootView;

    return new SpinnerDropdownForOrderBinding((CustomTextView) rootView, tvDropDown);
  }
}
