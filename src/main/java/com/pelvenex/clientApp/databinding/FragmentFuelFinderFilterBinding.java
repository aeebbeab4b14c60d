/*
 * Gathers the twenty child views of the fuel finder filter screen, one of them wrapped as a nested
 * header binding, under a LinearLayout root and exposes each as a final field. The inflate
 * overloads create the tree from R.layout.fragment_fuel_finder_filter and hand its root to bind.
 * bind resolves all twenty IDs in a fixed order and builds the instance only if every one is
 * present. No listeners, adapters or state are set up here; callers configure the views after
 * binding.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentFuelFinderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnFuelFinderFilterApply;

  @NonNull
  public final CustomButton btnFuelFinderFilterClear;

  @NonNull
  public final RecyclerView fuelFilterFilterPillGrid;

  /**
   * Typed as a binding, not a View, so the header's children are accessed through it rather than
   * through this class.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * Typed RelativeLayout even though its name starts like the ImageView fields; bind casts the
   * found view to this type, so the layout must hold a RelativeLayout under this ID.
   */
  @NonNull
  public final RelativeLayout ivFuelFinderAmenitiesRow;

  @NonNull
  public final RelativeLayout ivFuelFinderChainRow;

  @NonNull
  public final ImageView ivFuelFinderFilterAvoidHighways;

  @NonNull
  public final ImageView ivFuelFinderFilterAvoidTolls;

  @NonNull
  public final ImageView ivFuelFinderFilterInNetworkOnly;

  /**
   * A TextView, unlike the ImageView fields that share its prefix.
   */
  @NonNull
  public final TextView ivFuelFinderFilterPill;

  @NonNull
  public final ImageView ivFuelFinderFilterShowExTaxPrice;

  /**
   * Held only as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View lvFuelFinderFilterAvoidHighways;

  @NonNull
  public final View lvFuelFinderFilterAvoidTolls;

  /**
   * A LinearLayout found among rootView's children, so it is a nested layout and never the root
   * itself, even though both have the same type.
   */
  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final RelativeLayout rlFuelFinderFilterAvoidHighways;

  @NonNull
  public final RelativeLayout rlFuelFinderFilterAvoidTolls;

  @NonNull
  public final Spinner spFuelFinderFilterRadius;

  @NonNull
  public final Spinner spFuelFinderFilterSortBy;

  @NonNull
  public final CustomTextView tvAmenityLabel;

  @NonNull
  public final CustomTextView tvFuelFinderFilterShowExTaxPrice;

  /**
   * Only assigns fields; argument order must match the constructor call at the end of bind, since
   * several parameters share a type and a swap would still compile.
   */
  private FragmentFuelFinderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnFuelFinderFilterApply,
      @NonNull CustomButton btnFuelFinderFilterClear,
      @NonNull RecyclerView fuelFilterFilterPillGrid, @NonNull HeaderWithBackBinding header,
      @NonNull RelativeLayout ivFuelFinderAmenitiesRow,
      @NonNull RelativeLayout ivFuelFinderChainRow,
      @NonNull ImageView ivFuelFinderFilterAvoidHighways,
      @NonNull ImageView ivFuelFinderFilterAvoidTolls,
      @NonNull ImageView ivFuelFinderFilterInNetworkOnly, @NonNull TextView ivFuelFinderFilterPill,
      @NonNull ImageView ivFuelFinderFilterShowExTaxPrice,
      @NonNull View lvFuelFinderFilterAvoidHighways, @NonNull View lvFuelFinderFilterAvoidTolls,
      @NonNull LinearLayout mainLl, @NonNull RelativeLayout rlFuelFinderFilterAvoidHighways,
      @NonNull RelativeLayout rlFuelFinderFilterAvoidTolls,
      @NonNull Spinner spFuelFinderFilterRadius, @NonNull Spinner spFuelFinderFilterSortBy,
      @NonNull CustomTextView tvAmenityLabel,
      @NonNull CustomTextView tvFuelFinderFilterShowExTaxPrice) {
    this.rootView = rootView;
    this.btnFuelFinderFilterApply = btnFuelFinderFilterApply;
    this.btnFuelFinderFilterClear = btnFuelFinderFilterClear;
    this.fuelFilterFilterPillGrid = fuelFilterFilterPillGrid;
    this.header = header;
    this.ivFuelFinderAmenitiesRow = ivFuelFinderAmenitiesRow;
    this.ivFuelFinderChainRow = ivFuelFinderChainRow;
    this.ivFuelFinderFilterAvoidHighways = ivFuelFinderFilterAvoidHighways;
    this.ivFuelFinderFilterAvoidTolls = ivFuelFinderFilterAvoidTolls;
    this.ivFuelFinderFilterInNetworkOnly = ivFuelFinderFilterInNetworkOnly;
    this.ivFuelFinderFilterPill = ivFuelFinderFilterPill;
    this.ivFuelFinderFilterShowExTaxPrice = ivFuelFinderFilterShowExTaxPrice;
    this.lvFuelFinderFilterAvoidHighways = lvFuelFinderFilterAvoidHighways;
    this.lvFuelFinderFilterAvoidTolls = lvFuelFinderFilterAvoidTolls;
    this.mainLl = mainLl;
    this.rlFuelFinderFilterAvoidHighways = rlFuelFinderFilterAvoidHighways;
    this.rlFuelFinderFilterAvoidTolls = rlFuelFinderFilterAvoidTolls;
    this.spFuelFinderFilterRadius = spFuelFinderFilterRadius;
    this.spFuelFinderFilterSortBy = spFuelFinderFilterSortBy;
    this.tvAmenityLabel = tvAmenityLabel;
    this.tvFuelFinderFilterShowExTaxPrice = tvFuelFinderFilterShowExTaxPrice;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFinderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFinderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while still letting parent supply its layout
    // parameters; the root is added by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_finder_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFinderFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order below and the first missing one ends the block with id still
    // set to it; with a root that is not a ViewGroup, ViewBindings.findChildViewById finds
    // nothing, so the very first ID, the apply button's, is reported.
    missingId: {
      id = R.id.btn_fuel_finder_filter_apply;
      CustomButton btnFuelFinderFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelFinderFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_fuel_finder_filter_clear;
      CustomButton btnFuelFinderFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelFinderFilterClear == null) {
        break missingId;
      }

      id = R.id.fuel_filter_filter_pill_grid;
      RecyclerView fuelFilterFilterPillGrid = ViewBindings.findChildViewById(rootView, id);
      if (fuelFilterFilterPillGrid == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Delegates to the header's own bind, which may throw for that layout's missing views before
      // the remaining IDs here are checked.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.iv_fuel_finder_amenities_row;
      RelativeLayout ivFuelFinderAmenitiesRow = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderAmenitiesRow == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_chain_row;
      RelativeLayout ivFuelFinderChainRow = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderChainRow == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_filter_avoid_highways;
      ImageView ivFuelFinderFilterAvoidHighways = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderFilterAvoidHighways == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_filter_avoid_tolls;
      ImageView ivFuelFinderFilterAvoidTolls = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderFilterAvoidTolls == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_filter_in_network_only;
      ImageView ivFuelFinderFilterInNetworkOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderFilterInNetworkOnly == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_filter_pill;
      // The lookup's result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the missing-ID branch.
      TextView ivFuelFinderFilterPill = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderFilterPill == null) {
        break missingId;
      }

      id = R.id.iv_fuel_finder_filter_show_ex_tax_price;
      ImageView ivFuelFinderFilterShowExTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelFinderFilterShowExTaxPrice == null) {
        break missingId;
      }

      id = R.id.lv_fuel_finder_filter_avoid_highways;
      View lvFuelFinderFilterAvoidHighways = ViewBindings.findChildViewById(rootView, id);
      if (lvFuelFinderFilterAvoidHighways == null) {
        break missingId;
      }

      id = R.id.lv_fuel_finder_filter_avoid_tolls;
      View lvFuelFinderFilterAvoidTolls = ViewBindings.findChildViewById(rootView, id);
      if (lvFuelFinderFilterAvoidTolls == null) {
        break missingId;
      }

      // Found only among the root's descendants; a root that itself carries R.id.main_ll does not
      // count.
      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.rl_fuel_finder_filter_avoid_highways;
      RelativeLayout rlFuelFinderFilterAvoidHighways = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelFinderFilterAvoidHighways == null) {
        break missingId;
      }

      id = R.id.rl_fuel_finder_filter_avoid_tolls;
      RelativeLayout rlFuelFinderFilterAvoidTolls = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelFinderFilterAvoidTolls == null) {
        break missingId;
      }

      id = R.id.sp_fuel_finder_filter_radius;
      Spinner spFuelFinderFilterRadius = ViewBindings.findChildViewById(rootView, id);
      if (spFuelFinderFilterRadius == null) {
        break missingId;
      }

      id = R.id.sp_fuel_finder_filter_sort_by;
      Spinner spFuelFinderFilterSortBy = ViewBindings.findChildViewById(rootView, id);
      if (spFuelFinderFilterSortBy == null) {
        break missingId;
      }

      id = R.id.tv_amenity_label;
      CustomTextView tvAmenityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenityLabel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_finder_filter_show_ex_tax_price;
      CustomTextView tvFuelFinderFilterShowExTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFinderFilterShowExTaxPrice == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only after every child was found, so a ViewGroup root of
      // another type fails here with ClassCastException, not the missing-view exception.
      return new FragmentFuelFinderFilterBinding((LinearLayout) rootView, btnFuelFinderFilterApply,
          btnFuelFinderFilterClear, fuelFilterFilterPillGrid, binding_header,
          ivFuelFinderAmenitiesRow, ivFuelFinderChainRow, ivFuelFinderFilterAvoidHighways,
          ivFuelFinderFilterAvoidTolls, ivFuelFinderFilterInNetworkOnly, ivFuelFinderFilterPill,
          ivFuelFinderFilterShowExTaxPrice, lvFuelFinderFilterAvoidHighways,
          lvFuelFinderFilterAvoidTolls, mainLl, rlFuelFinderFilterAvoidHighways,
          rlFuelFinderFilterAvoidTolls, spFuelFinderFilterRadius, spFuelFinderFilterSortBy,
          tvAmenityLabel, tvFuelFinderFilterShowExTaxPrice);
    }
    // getResourceName gives the full package:type/entry form, so a missing radius spinner yields a
    // message ending in id/sp_fuel_finder_filter_radius after the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
