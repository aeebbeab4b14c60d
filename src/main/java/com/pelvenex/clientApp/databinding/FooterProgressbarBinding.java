/*
 * Wraps the footer_progressbar layout, whose root is a single ProgressBar with no child views to
 * look up, so bind only checks the root and casts it.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvenex.clientApp.R;

public final class FooterProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private FooterProgressbarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProgressbarBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so this explicit null check is the only validation before the
    // cast, which throws ClassCastException if the root is not a ProgressBar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterProgressbarBinding((ProgressBar) rootView);
  }
}
