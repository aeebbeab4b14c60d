/*
 * Wraps the spinner_dropdown layout, whose root is itself a CustomTextView, so bind performs no
 * child lookups and both fields point at that single view.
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

public final class SpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * Holds the root itself, so tvDropDown and getRoot return one view.
   */
  @NonNull
  public final CustomTextView tvDropDown;

  private SpinnerDropdownBinding(@NonNull CustomTextView rootView,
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
  public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the text view itself, which bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView before the cast; a non-null root of another type throws
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView tvDropDown = (CustomTextView) rootView;

    return new SpinnerDropdownBinding((CustomTextView) rootView, tvDropDown);
  }
}
