/*
 * Binds the fragment_amenity_pill layout, whose RelativeLayout root holds one text view, and
 * exposes the root under two names: getRoot and rlFragmentAmenityPill. Inflating goes through
 * bind, which finds the text view by id and throws naming tv_amenity_pill if it is absent.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentAmenityPillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFragmentAmenityPill;

  @NonNull
  public final TextView tvAmenityPill;

  private FragmentAmenityPillBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFragmentAmenityPill, @NonNull TextView tvAmenityPill) {
    this.rootView = rootView;
    this.rlFragmentAmenityPill = rlFragmentAmenityPill;
    this.tvAmenityPill = tvAmenityPill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenityPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmenityPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes the layout params, and attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.fragment_amenity_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmenityPillBinding bind(@NonNull View rootView) {
    // The root view itself is the amenity pill layout.
    RelativeLayout rlFragmentAmenityPill = (RelativeLayout) rootView;

    int id;
    // Only one id is checked, so this error path can only ever name tv_amenity_pill.
    missingId: {
      id = R.id.tv_amenity_pill;
      TextView tvAmenityPill = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenityPill == null) {
        break missingId;
      }

      return new FragmentAmenityPillBinding((RelativeLayout) rootView, rlFragmentAmenityPill,
          tvAmenityPill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
