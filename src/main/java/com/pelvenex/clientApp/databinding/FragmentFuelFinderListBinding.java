/*
 * Wraps the fragment_fuel_finder_list layout so its children are reachable through typed final
 * fields instead of repeated id lookups. Callers get an instance from either inflate method or
 * from bind on an already inflated root. Both inflate paths end in bind, which is the only code
 * that builds an instance because the constructor is private. bind looks up each required child by
 * id in a fixed order and either returns a fully populated binding or throws. The header field
 * holds a nested binding for an included layout rather than a plain view.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentFuelFinderListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot, which returns it already typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView footerNoItems;

  /**
   * Nested binding for the child with id header, built by HeaderWithBackBinding.bind, so the
   * header's own views are reached through this object rather than through a bare View.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivFuelFinderSourceCancel;

  @NonNull
  public final ImageView ivFuelFinderSourceDestiantionCancel;

  @NonNull
  public final LinearLayout llFuelFinderHeader;

  @NonNull
  public final ListView lvFuelFinder;

  @NonNull
  public final RelativeLayout rlFuelFinderSource;

  @NonNull
  public final RelativeLayout rlFuelFinderSourceDestiantion;

  @NonNull
  public final ImageView sourceDestinationTruckStop;

  @NonNull
  public final CustomTextView tvFuelFinderCurrentLocation;

  @NonNull
  public final CustomTextView tvFuelFinderDestiantionLocation;

  @NonNull
  public final CustomTextView tvFuelFinderSourceLocation;

  @NonNull
  public final View vBelowList;

  @NonNull
  public final View vLocationDivide;

  /**
   * Called only from bind after every lookup has returned non-null, so each NonNull annotation
   * holds and every field is set exactly once.
   */
  private FragmentFuelFinderListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView footerNoItems, @NonNull HeaderWithBackBinding header,
      @NonNull ImageView ivFuelFinderSourceCancel,
      @NonNull ImageView ivFuelFinderSourceDestiantionCancel,
      @NonNull LinearLayout llFuelFinderHeader, @NonNull ListView lvFuelFinder,
      @NonNull RelativeLayout rlFuelFinderSource,
      @NonNull RelativeLayout rlFuelFinderSourceDestiantion,
      @NonNull ImageView sourceDestinationTruckStop,
      @NonNull CustomTextView tvFuelFinderCurrentLocation,
      @NonNull CustomTextView tvFuelFinderDestiantionLocation,
      @NonNull CustomTextView tvFuelFinderSourceLocation, @NonNull View vBelowList,
      @NonNull View vLocationDivide) {
    this.rootView = rootView;
    this.footerNoItems = footerNoItems;
    this.header = header;
    this.ivFuelFinderSourceCancel = ivFuelFinderSourceCancel;
    this.ivFuelFinderSourceDestiantionCancel = ivFuelFinderSourceDestiantionCancel;
    this.llFuelFinderHeader = llFuelFinderHeader;
    this.lvFuelFinder = lvFuelFinder;
    this.rlFuelFinderSource = rlFuelFinderSource;
    this.rlFuelFinderSourceDestiantion = rlFuelFinderSourceDestiantion;
    this.sourceDestinationTruckStop = sourceDestinationTruckStop;
    this.tvFuelFinderCurrentLocation = tvFuelFinderCurrentLocation;
    this.tvFuelFinderDestiantionLocation = tvFuelFinderDestiantionLocation;
    this.tvFuelFinderSourceLocation = tvFuelFinderSourceLocation;
    this.vBelowList = vBelowList;
    this.vLocationDivide = vLocationDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFinderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFinderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent, when given, only supplies layout params. Attaching is done
    // separately below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_fuel_finder_list, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFinderListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this labeled block, id
    // names the first missing view in this order and later ids are never checked. For example, a
    // layout without lv_fuel_finder passes the first five lookups, leaves id at
    // R.id.lv_fuel_finder and throws for that name.
    missingId: {
      id = R.id.footer_no_items;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A view of another class under this id fails with ClassCastException at the
      // assignment instead of producing null.
      CustomTextView footerNoItems = ViewBindings.findChildViewById(rootView, id);
      if (footerNoItems == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout is bound at once, so any exception from its bind leaves this method
      // before the remaining ids are looked up.
      HeaderWithBackBinding bindingHeader = HeaderWithBackBinding.bind(header);

      id = R.id.iv_fuel_finder_source_cancel;
      ImageView ivFuelFinderSourceCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderSourceCancel == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_source_destiantion_cancel;
      ImageView ivFuelFinderSourceDestiantionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderSourceDestiantionCancel == null) {
        break missingId;
      }

      id = R.id.ll_fuel_finder_header;
      LinearLayout llFuelFinderHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFuelFinderHeader == null) {
        break missingId;
      }

      id = R.id.lv_fuel_finder;
      ListView lvFuelFinder = ViewBindings.findChildViewById(rootView, id);
      if (lvFuelFinder == null) {
        break missingId;
      }

      id = R.id.rl_fuel_finder_source;
      RelativeLayout rlFuelFinderSource = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelFinderSource == null) {
        break missingId;
      }

      id = R.id.rl_fuel_finder_source_destiantion;
      RelativeLayout rlFuelFinderSourceDestiantion = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelFinderSourceDestiantion == null) {
        break missingId;
      }

      id = R.id.source_destination_truck_stop;
      ImageView sourceDestinationTruckStop = ViewBindings.findChildViewById(rootView, id);
      if (sourceDestinationTruckStop == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_current_location;
      CustomTextView tvFuelFinderCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_destiantion_location;
      CustomTextView tvFuelFinderDestiantionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderDestiantionLocation == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_source_location;
      CustomTextView tvFuelFinderSourceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderSourceLocation == null) {
        break missingId;
      }

      id = R.id.v_below_list;
      View vBelowList = ViewBindings.findChildViewById(rootView, id);
      if (vBelowList == null) {
        break missingId;
      }

      id = R.id.v_location_divide;
      View vLocationDivide = ViewBindings.findChildViewById(rootView, id);
      if (vLocationDivide == null) {
        break missingId;
      }

      // The cast needs the passed root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentFuelFinderListBinding((RelativeLayout) rootView, footerNoItems,
          bindingHeader, ivFuelFinderSourceCancel, ivFuelFinderSourceDestiantionCancel,
          llFuelFinderHeader, lvFuelFinder, rlFuelFinderSource, rlFuelFinderSourceDestiantion,
          sourceDestinationTruckStop, tvFuelFinderCurrentLocation, tvFuelFinderDestiantionLocation,
          tvFuelFinderSourceLocation, vBelowList, vLocationDivide);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // with, for example, the app package followed by id/lv_fuel_finder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
