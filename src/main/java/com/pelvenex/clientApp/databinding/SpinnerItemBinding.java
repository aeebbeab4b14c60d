/*
 * Binds the spinner_item layout: one CustomTextView inside a RelativeLayout root. inflate creates
 * the tree and calls bind, which finds the text view by id and throws a NullPointerException
 * naming tv_state_code_value if it is absent.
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

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvStateCodeValue;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView,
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
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row; the caller adds getRoot wherever it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the RelativeLayout rather than the parent, as
    // bind's cast requires; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_state_code_value;
      CustomTextView tvStateCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCodeValue == null) {
        break missingId;
      }

      // The only lookup passed, so only the root cast can still fail, with ClassCastException for
      // a root that is not a RelativeLayout.
      return new SpinnerItemBinding((RelativeLayout) rootView, tvStateCodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
