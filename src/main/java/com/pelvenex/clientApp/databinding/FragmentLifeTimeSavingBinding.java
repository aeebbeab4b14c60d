/*
 * Binds the fragment_life_time_saving layout to typed fields: the header include, a RelativeLayout
 * section and three custom text views that hold values. inflate builds the view tree and delegates
 * to bind. bind resolves the header first, then the remaining views in order, and throws on the
 * first id it cannot find. On success it returns an immutable object whose root is a LinearLayout.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentLifeTimeSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * This is a RelativeLayout section nested inside the LinearLayout root, and it is separate from
   * the root itself.
   */
  @NonNull
  public final RelativeLayout lifeTime;

  @NonNull
  public final CustomTextView tvLifetimeValue;

  @NonNull
  public final CustomTextView tvThirtyDaysValue;

  @NonNull
  public final CustomTextView tvThisYearValue;

  private FragmentLifeTimeSavingBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull RelativeLayout lifeTime,
      @NonNull CustomTextView tvLifetimeValue, @NonNull CustomTextView tvThirtyDaysValue,
      @NonNull CustomTextView tvThisYearValue) {
    this.rootView = rootView;
    this.header = header;
    this.lifeTime = lifeTime;
    this.tvLifetimeValue = tvLifetimeValue;
    this.tvThirtyDaysValue = tvThirtyDaysValue;
    this.tvThisYearValue = tvThisYearValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeTimeSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeTimeSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView by hand gives the same tree
    // either way before bind runs. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_life_time_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeTimeSavingBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Here the header is looked up first, so a layout with no header fails immediately with id
    // equal to R.id.header and no other view is searched.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created before the remaining four lookups, so HeaderWithBackBinding.bind runs even when a
      // later view turns out to be missing.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.life_time;
      RelativeLayout lifeTime = ViewBindings.findChildViewById(rootView, id);
      if (lifeTime == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_value;
      CustomTextView tvLifetimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeValue == null) {
        break missingId;
      }

      // For example, if tv_thirty_days_value is missing, the header, life_time and
      // tv_lifetime_value have already passed, and the throw reports tv_thirty_days_value.
      id = R.id.tv_thirty_days_value;
      CustomTextView tvThirtyDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDaysValue == null) {
        break missingId;
      }

      id = R.id.tv_this_year_value;
      CustomTextView tvThisYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThisYearValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups, and any other root type
      // throws a ClassCastException.
      return new FragmentLifeTimeSavingBinding((LinearLayout) rootView, binding_header, lifeTime,
          tvLifetimeValue, tvThirtyDaysValue, tvThisYearValue);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
