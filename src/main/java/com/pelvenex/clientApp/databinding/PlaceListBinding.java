/*
 * Binds the place_list layout, whose root is itself a single CustomTextView, so bind wraps the
 * inflated view without any id lookup.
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

public final class PlaceListBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView tvCitySearch;

  private PlaceListBinding(@NonNull CustomTextView rootView,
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
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceListBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of per-id lookups; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCitySearch and rootView are the same object, so changing one changes the other. A root of
    // any other type throws ClassCastException.
    CustomTextView tvCitySearch = (CustomTextView) rootView;

    return new PlaceListBinding((CustomTextView) rootView, tvCitySearch);
  }
}
