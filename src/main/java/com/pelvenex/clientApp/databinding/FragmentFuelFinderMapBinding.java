/*
 * Wraps the fragment_fuel_finder_map layout in typed final fields, covering the map, the source
 * and destination autocomplete inputs, and the stop detail texts. An instance comes only from
 * bind, reached directly or through either inflate method. bind resolves each required child by id
 * in a fixed order, builds the included header's binding on the way, and either returns the filled
 * binding or throws naming the first id it could not find. The binding only holds references and
 * attaches no listeners, adapters or map callbacks.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.elrador.com.map.MapWrapperLayout;
import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentFuelFinderMapBinding implements ViewBinding {
  /**
   * Root of this layout, exposed through getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Autocomplete inputs are found with the same lookup as the plain views; the binding gives them
   * no adapter or listener, so suggestions depend entirely on the caller.
   */
  @NonNull
  public final CustomAutoCompleteTextView etFuelFinderDestinationLocation;

  @NonNull
  public final CustomAutoCompleteTextView etFuelFinderSourceLocation;

  /**
   * Only the reference is held here. MapView expects its host to forward lifecycle calls to it,
   * and nothing in this class does that.
   */
  @NonNull
  public final MapView fuelFinderMap;

  @NonNull
  public final CustomTextView fuelStopUpdatedDate;

  @NonNull
  public final CustomTextView fuelStopUpdatedTime;

  /**
   * Nested binding of the included header layout, created in bind from the child with id header.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivFuelFinderShowDestination;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivSwitchMap;

  @NonNull
  public final LinearLayout llFuelFinderStopDetails;

  /**
   * Looked up under its own id, separately from fuelFinderMap, so the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final MapWrapperLayout mapwrapperLayout;

  @NonNull
  public final RelativeLayout rlBottomView;

  @NonNull
  public final CustomTextView tvFuelFinderApexPrice;

  @NonNull
  public final CustomTextView tvFuelFinderApexPriceLable;

  @NonNull
  public final CustomTextView tvFuelFinderExtaxLable;

  @NonNull
  public final CustomTextView tvFuelFinderExtaxPrice;

  /**
   * Typed as LinearLayout, so the view under tv_fuel_finder_find_location must be a LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvFuelFinderFindLocation;

  @NonNull
  public final CustomTextView tvFuelFinderMilesDistance;

  @NonNull
  public final CustomTextView tvFuelFinderStopName;

  @NonNull
  public final CustomTextView tvFuelFinderSubtex;

  @NonNull
  public final View vDividerFuelFinder;

  @NonNull
  public final View vLocationDivide;

  /**
   * Private and reached only from bind once all twenty-two child lookups have returned non-null,
   * so every field is non-null for the life of the binding.
   */
  private FragmentFuelFinderMapBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAutoCompleteTextView etFuelFinderDestinationLocation,
      @NonNull CustomAutoCompleteTextView etFuelFinderSourceLocation,
      @NonNull MapView fuelFinderMap, @NonNull CustomTextView fuelStopUpdatedDate,
      @NonNull CustomTextView fuelStopUpdatedTime, @NonNull HeaderWithBackBinding header,
      @NonNull ImageView ivFuelFinderShowDestination, @NonNull ImageView ivMyLocation,
      @NonNull ImageView ivSwitchMap, @NonNull LinearLayout llFuelFinderStopDetails,
      @NonNull MapWrapperLayout mapwrapperLayout, @NonNull RelativeLayout rlBottomView,
      @NonNull CustomTextView tvFuelFinderApexPrice,
      @NonNull CustomTextView tvFuelFinderApexPriceLable,
      @NonNull CustomTextView tvFuelFinderExtaxLable,
      @NonNull CustomTextView tvFuelFinderExtaxPrice,
      @NonNull LinearLayout tvFuelFinderFindLocation,
      @NonNull CustomTextView tvFuelFinderMilesDistance,
      @NonNull CustomTextView tvFuelFinderStopName, @NonNull CustomTextView tvFuelFinderSubtex,
      @NonNull View vDividerFuelFinder, @NonNull View vLocationDivide) {
    this.rootView = rootView;
    this.etFuelFinderDestinationLocation = etFuelFinderDestinationLocation;
    this.etFuelFinderSourceLocation = etFuelFinderSourceLocation;
    this.fuelFinderMap = fuelFinderMap;
    this.fuelStopUpdatedDate = fuelStopUpdatedDate;
    this.fuelStopUpdatedTime = fuelStopUpdatedTime;
    this.header = header;
    this.ivFuelFinderShowDestination = ivFuelFinderShowDestination;
    this.ivMyLocation = ivMyLocation;
    this.ivSwitchMap = ivSwitchMap;
    this.llFuelFinderStopDetails = llFuelFinderStopDetails;
    this.mapwrapperLayout = mapwrapperLayout;
    this.rlBottomView = rlBottomView;
    this.tvFuelFinderApexPrice = tvFuelFinderApexPrice;
    this.tvFuelFinderApexPriceLable = tvFuelFinderApexPriceLable;
    this.tvFuelFinderExtaxLable = tvFuelFinderExtaxLable;
    this.tvFuelFinderExtaxPrice = tvFuelFinderExtaxPrice;
    this.tvFuelFinderFindLocation = tvFuelFinderFindLocation;
    this.tvFuelFinderMilesDistance = tvFuelFinderMilesDistance;
    this.tvFuelFinderStopName = tvFuelFinderStopName;
    this.tvFuelFinderSubtex = tvFuelFinderSubtex;
    this.vDividerFuelFinder = vDividerFuelFinder;
    this.vLocationDivide = vLocationDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFinderMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFinderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent supply layout params while
    // the call still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_fuel_finder_map, parent, false);
    // With true, the parent must be non-null; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFinderMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first missing id in
    // this order. If, say, fuel_finder_map were absent, the two autocomplete lookups would succeed
    // and the error would name fuel_finder_map, and nothing after it would be checked.
    missingId: {
      id = R.id.et_fuel_finder_destination_location;
      // findChildViewById returns null for an id with no matching descendant. A view of a
      // different class under the id throws ClassCastException on assignment instead.
      CustomAutoCompleteTextView etFuelFinderDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (etFuelFinderDestinationLocation == null) {
        break missingId;
      }

      id = R.id.et_fuel_finder_source_location;
      CustomAutoCompleteTextView etFuelFinderSourceLocation = ViewBindings.findChildViewById(rootView, id);
      if (etFuelFinderSourceLocation == null) {
        break missingId;
      }

      id = R.id.fuel_finder_map;
      MapView fuelFinderMap = ViewBindings.findChildViewById(rootView, id);
      if (fuelFinderMap == null) {
        break missingId;
      }

      id = R.id.fuel_stop_updated_date;
      CustomTextView fuelStopUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (fuelStopUpdatedDate == null) {
        break missingId;
      }

      id = R.id.fuel_stop_updated_time;
      CustomTextView fuelStopUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (fuelStopUpdatedTime == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind runs before the remaining lookups, so an exception from it
      // propagates and stops the lookups that follow.
      HeaderWithBackBinding bindingHeader = HeaderWithBackBinding.bind(header);

      id = R.id.iv_fuel_finder_show_destination;
      ImageView ivFuelFinderShowDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderShowDestination == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_switch_map;
      ImageView ivSwitchMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMap == null) {
        break missingId;
      }

      id = R.id.ll_fuel_finder_stop_details;
      LinearLayout llFuelFinderStopDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFuelFinderStopDetails == null) {
        break missingId;
      }

      id = R.id.mapwrapper_layout;
      MapWrapperLayout mapwrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapwrapperLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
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

      id = R.id.tv_fuel_finder_find_location;
      LinearLayout tvFuelFinderFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderFindLocation == null) {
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

      id = R.id.v_divider_fuel_finder;
      View vDividerFuelFinder = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFuelFinder == null) {
        break missingId;
      }

      id = R.id.v_location_divide;
      View vLocationDivide = ViewBindings.findChildViewById(rootView, id);
      if (vLocationDivide == null) {
        break missingId;
      }

      // Requires the root passed in to be a RelativeLayout; any other type throws
      // ClassCastException here after every child was found.
      return new FragmentFuelFinderMapBinding((RelativeLayout) rootView,
          etFuelFinderDestinationLocation, etFuelFinderSourceLocation, fuelFinderMap,
          fuelStopUpdatedDate, fuelStopUpdatedTime, bindingHeader, ivFuelFinderShowDestination,
          ivMyLocation, ivSwitchMap, llFuelFinderStopDetails, mapwrapperLayout, rlBottomView,
          tvFuelFinderApexPrice, tvFuelFinderApexPriceLable, tvFuelFinderExtaxLable,
          tvFuelFinderExtaxPrice, tvFuelFinderFindLocation, tvFuelFinderMilesDistance,
          tvFuelFinderStopName, tvFuelFinderSubtex, vDividerFuelFinder, vLocationDivide);
    }
    // Converts the int id to its full package:type/entry name for the message, then reports the
    // missing view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
