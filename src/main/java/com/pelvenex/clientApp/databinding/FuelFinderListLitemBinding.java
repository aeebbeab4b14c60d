/*
 * Binds the views of the fuel_finder_list_litem layout to typed fields, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up the ten child IDs one at a time and calls the private constructor only after all of
 * them are found, so an instance exists only when every view is present. The fields are final and
 * set once, and getRoot returns the LinearLayout that bind received.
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

public final class FuelFinderListLitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView fuelStopUpdatedDate;

  @NonNull
  public final CustomTextView fuelStopUpdatedTime;

  @NonNull
  public final CustomTextView tvFuelFinderApexPrice;

  @NonNull
  public final CustomTextView tvFuelFinderApexPriceLable;

  @NonNull
  public final CustomTextView tvFuelFinderExtaxLable;

  @NonNull
  public final CustomTextView tvFuelFinderExtaxPrice;

  @NonNull
  public final CustomTextView tvFuelFinderMilesDistance;

  @NonNull
  public final CustomTextView tvFuelFinderStopName;

  @NonNull
  public final CustomTextView tvFuelFinderSubtex;

  /**
   * Declared as a plain View rather than a CustomTextView, so bind accepts any view class that
   * carries the v_fuel_finder_price_divider ID.
   */
  @NonNull
  public final View vFuelFinderPriceDivider;

  private FuelFinderListLitemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView fuelStopUpdatedDate, @NonNull CustomTextView fuelStopUpdatedTime,
      @NonNull CustomTextView tvFuelFinderApexPrice,
      @NonNull CustomTextView tvFuelFinderApexPriceLable,
      @NonNull CustomTextView tvFuelFinderExtaxLable,
      @NonNull CustomTextView tvFuelFinderExtaxPrice,
      @NonNull CustomTextView tvFuelFinderMilesDistance,
      @NonNull CustomTextView tvFuelFinderStopName, @NonNull CustomTextView tvFuelFinderSubtex,
      @NonNull View vFuelFinderPriceDivider) {
    this.rootView = rootView;
    this.fuelStopUpdatedDate = fuelStopUpdatedDate;
    this.fuelStopUpdatedTime = fuelStopUpdatedTime;
    this.tvFuelFinderApexPrice = tvFuelFinderApexPrice;
    this.tvFuelFinderApexPriceLable = tvFuelFinderApexPriceLable;
    this.tvFuelFinderExtaxLable = tvFuelFinderExtaxLable;
    this.tvFuelFinderExtaxPrice = tvFuelFinderExtaxPrice;
    this.tvFuelFinderMilesDistance = tvFuelFinderMilesDistance;
    this.tvFuelFinderStopName = tvFuelFinderStopName;
    this.tvFuelFinderSubtex = tvFuelFinderSubtex;
    this.vFuelFinderPriceDivider = vFuelFinderPriceDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFinderListLitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the other overload with a null parent and false, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFinderListLitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the layout's own root. A non-null parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fuel_finder_list_litem, parent, false);
    // Attaching is done here by hand instead; with attachToParent true the parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFinderListLitemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first view that was not found. For example, if tv_fuel_finder_extax_lable and
    // tv_fuel_finder_subtex are both absent, the fifth lookup breaks first, the error names
    // tv_fuel_finder_extax_lable, and the later IDs are never searched.
    missingId: {
      id = R.id.fuel_stop_updated_date;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. The result is cast to the variable's type, so a view of another
      // class with this ID throws ClassCastException.
      CustomTextView fuelStopUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (fuelStopUpdatedDate == null) {
        break missingId;
      }

      id = R.id.fuel_stop_updated_time;
      CustomTextView fuelStopUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (fuelStopUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_apex_price;
      CustomTextView tvFuelFinderApexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderApexPrice == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_apex_price_lable;
      CustomTextView tvFuelFinderApexPriceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderApexPriceLable == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_extax_lable;
      CustomTextView tvFuelFinderExtaxLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderExtaxLable == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_extax_price;
      CustomTextView tvFuelFinderExtaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderExtaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_miles_distance;
      CustomTextView tvFuelFinderMilesDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderMilesDistance == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_stop_name;
      CustomTextView tvFuelFinderStopName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderStopName == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_subtex;
      CustomTextView tvFuelFinderSubtex = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderSubtex == null) {
        break missingId;
      }

      id = R.id.v_fuel_finder_price_divider;
      View vFuelFinderPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFuelFinderPriceDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even after all ten lookups succeeded.
      return new FuelFinderListLitemBinding((LinearLayout) rootView, fuelStopUpdatedDate,
          fuelStopUpdatedTime, tvFuelFinderApexPrice, tvFuelFinderApexPriceLable,
          tvFuelFinderExtaxLable, tvFuelFinderExtaxPrice, tvFuelFinderMilesDistance,
          tvFuelFinderStopName, tvFuelFinderSubtex, vFuelFinderPriceDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name (package, type and entry), so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
