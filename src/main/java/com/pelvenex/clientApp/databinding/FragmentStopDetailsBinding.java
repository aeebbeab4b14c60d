/*
 * Holds direct references to the views of the stop-details screen layout, so callers can reach
 * them without repeated id lookups. Instances come only from bind. Either inflate overload calls
 * bind after inflating the layout, or a caller can run it on a view tree it already has. bind
 * resolves each required child by id in a fixed order and fails with a NullPointerException naming
 * the first one missing; only the second amenities view may be absent. Every field is final and is
 * set once in the private constructor.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.elrador.com.map.MapWrapperLayout;
import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; every reference below
 * points into the single tree under rootView.
 */
public final class FragmentStopDetailsBinding implements ViewBinding {
  /**
   * The tree's top view. bind casts the view it is given to RelativeLayout, so a layout whose root
   * is another type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnReportLocationProblem;

  /**
   * Not a view but a nested binding over the header subtree, built in bind from the view with id
   * header; the header's own children are reached through it.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivAtm;

  @NonNull
  public final ImageView ivDisclaimer;

  @NonNull
  public final ImageView ivLineBelowAddress;

  @NonNull
  public final ImageView ivLineBelowApexDiscount;

  @NonNull
  public final ImageView ivLineBelowApexPrice;

  @NonNull
  public final ImageView ivLineBelowExTaxPrice;

  @NonNull
  public final ImageView ivLineBelowNavigate;

  @NonNull
  public final ImageView ivLineBelowRetailPrice;

  @NonNull
  public final ImageView ivLineBelowStateTax;

  @NonNull
  public final ImageView ivLineBelowStopDetailsName;

  @NonNull
  public final ImageView ivMinorRepair;

  @NonNull
  public final ImageView ivResturant;

  @NonNull
  public final ImageView ivScales;

  @NonNull
  public final ImageView ivShower;

  /**
   * Declared as TextView, unlike the ImageView fields around it. The matching lookup in bind uses
   * the same type, so the view with id iv_stop_ex_tax_price must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivStopExTaxPrice;

  @NonNull
  public final ImageView ivTireRepair;

  /**
   * Typed as plain View, so widget-specific calls need a cast; it is still a required view.
   */
  @NonNull
  public final View llAmenitiesOne;

  /**
   * The one nullable reference: bind looks it up without the missing-view check, so it is null
   * whenever the inflated layout has no ll_amenities_two. Callers must test it before use.
   */
  @Nullable
  public final View llAmenitiesTwo;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * A MapView needs its host to forward lifecycle calls such as onCreate and onResume; this
   * binding only stores the reference and forwards nothing.
   */
  @NonNull
  public final MapView stopDetailsMap;

  @NonNull
  public final CustomTextView tvDisclaimer;

  @NonNull
  public final CustomTextView tvStopAddress;

  @NonNull
  public final CustomTextView tvStopAddressValue;

  @NonNull
  public final CustomTextView tvStopAmenities;

  @NonNull
  public final CustomTextView tvStopApexDiscount;

  @NonNull
  public final CustomTextView tvStopApexDiscountValue;

  @NonNull
  public final CustomTextView tvStopApexPrice;

  @NonNull
  public final CustomTextView tvStopApexPriceValue;

  @NonNull
  public final CustomTextView tvStopDetailsCall;

  @NonNull
  public final CustomTextView tvStopDetailsName;

  @NonNull
  public final CustomTextView tvStopDetailsNameValue;

  @NonNull
  public final CustomTextView tvStopExTaxPrice;

  @NonNull
  public final CustomTextView tvStopExTaxPriceValue;

  @NonNull
  public final CustomTextView tvStopNavigate;

  @NonNull
  public final CustomTextView tvStopPhnNoValue;

  @NonNull
  public final CustomTextView tvStopRetailPrice;

  @NonNull
  public final CustomTextView tvStopRetailPriceValue;

  @NonNull
  public final CustomTextView tvStopStateTax;

  @NonNull
  public final CustomTextView tvStopStateTaxValue;

  @NonNull
  public final MapWrapperLayout wrapperlayoutStopDetailsMap;

  private FragmentStopDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnReportLocationProblem, @NonNull HeaderWithBackBinding header,
      @NonNull ImageView ivAtm, @NonNull ImageView ivDisclaimer,
      @NonNull ImageView ivLineBelowAddress, @NonNull ImageView ivLineBelowApexDiscount,
      @NonNull ImageView ivLineBelowApexPrice, @NonNull ImageView ivLineBelowExTaxPrice,
      @NonNull ImageView ivLineBelowNavigate, @NonNull ImageView ivLineBelowRetailPrice,
      @NonNull ImageView ivLineBelowStateTax, @NonNull ImageView ivLineBelowStopDetailsName,
      @NonNull ImageView ivMinorRepair, @NonNull ImageView ivResturant, @NonNull ImageView ivScales,
      @NonNull ImageView ivShower, @NonNull TextView ivStopExTaxPrice,
      @NonNull ImageView ivTireRepair, @NonNull View llAmenitiesOne, @Nullable View llAmenitiesTwo,
      @NonNull RelativeLayout rlInfo, @NonNull MapView stopDetailsMap,
      @NonNull CustomTextView tvDisclaimer, @NonNull CustomTextView tvStopAddress,
      @NonNull CustomTextView tvStopAddressValue, @NonNull CustomTextView tvStopAmenities,
      @NonNull CustomTextView tvStopApexDiscount, @NonNull CustomTextView tvStopApexDiscountValue,
      @NonNull CustomTextView tvStopApexPrice, @NonNull CustomTextView tvStopApexPriceValue,
      @NonNull CustomTextView tvStopDetailsCall, @NonNull CustomTextView tvStopDetailsName,
      @NonNull CustomTextView tvStopDetailsNameValue, @NonNull CustomTextView tvStopExTaxPrice,
      @NonNull CustomTextView tvStopExTaxPriceValue, @NonNull CustomTextView tvStopNavigate,
      @NonNull CustomTextView tvStopPhnNoValue, @NonNull CustomTextView tvStopRetailPrice,
      @NonNull CustomTextView tvStopRetailPriceValue, @NonNull CustomTextView tvStopStateTax,
      @NonNull CustomTextView tvStopStateTaxValue,
      @NonNull MapWrapperLayout wrapperlayoutStopDetailsMap) {
    this.rootView = rootView;
    this.btnReportLocationProblem = btnReportLocationProblem;
    this.header = header;
    this.ivAtm = ivAtm;
    this.ivDisclaimer = ivDisclaimer;
    this.ivLineBelowAddress = ivLineBelowAddress;
    this.ivLineBelowApexDiscount = ivLineBelowApexDiscount;
    this.ivLineBelowApexPrice = ivLineBelowApexPrice;
    this.ivLineBelowExTaxPrice = ivLineBelowExTaxPrice;
    this.ivLineBelowNavigate = ivLineBelowNavigate;
    this.ivLineBelowRetailPrice = ivLineBelowRetailPrice;
    this.ivLineBelowStateTax = ivLineBelowStateTax;
    this.ivLineBelowStopDetailsName = ivLineBelowStopDetailsName;
    this.ivMinorRepair = ivMinorRepair;
    this.ivResturant = ivResturant;
    this.ivScales = ivScales;
    this.ivShower = ivShower;
    this.ivStopExTaxPrice = ivStopExTaxPrice;
    this.ivTireRepair = ivTireRepair;
    this.llAmenitiesOne = llAmenitiesOne;
    this.llAmenitiesTwo = llAmenitiesTwo;
    this.rlInfo = rlInfo;
    this.stopDetailsMap = stopDetailsMap;
    this.tvDisclaimer = tvDisclaimer;
    this.tvStopAddress = tvStopAddress;
    this.tvStopAddressValue = tvStopAddressValue;
    this.tvStopAmenities = tvStopAmenities;
    this.tvStopApexDiscount = tvStopApexDiscount;
    this.tvStopApexDiscountValue = tvStopApexDiscountValue;
    this.tvStopApexPrice = tvStopApexPrice;
    this.tvStopApexPriceValue = tvStopApexPriceValue;
    this.tvStopDetailsCall = tvStopDetailsCall;
    this.tvStopDetailsName = tvStopDetailsName;
    this.tvStopDetailsNameValue = tvStopDetailsNameValue;
    this.tvStopExTaxPrice = tvStopExTaxPrice;
    this.tvStopExTaxPriceValue = tvStopExTaxPriceValue;
    this.tvStopNavigate = tvStopNavigate;
    this.tvStopPhnNoValue = tvStopPhnNoValue;
    this.tvStopRetailPrice = tvStopRetailPrice;
    this.tvStopRetailPriceValue = tvStopRetailPriceValue;
    this.tvStopStateTax = tvStopStateTax;
    this.tvStopStateTaxValue = tvStopStateTaxValue;
    this.wrapperlayoutStopDetailsMap = wrapperlayoutStopDetailsMap;
  }

  /**
   * Returns the same object bind received as rootView, now typed as RelativeLayout. For an
   * inflate-created binding this is the freshly inflated layout, attached to a parent only if
   * attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams from the layout root's own
   * layout_ attributes; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater while forcing attach to false, so LayoutParams for the root are
   * built from parent's type; it then adds the root by hand only when asked. When attachToParent
   * is true, parent must be non-null because addView is called on it directly. Binding runs after
   * attaching, so a missing-view failure can leave the root already added to parent.
   */
  @NonNull
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labelled block missingId. Each step stores
   * its id in id before the lookup, so a break leaves id naming exactly the view that was not
   * found. If every required lookup succeeds, the block returns and the code after it is never
   * reached.
   */
  @NonNull
  public static FragmentStopDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_report_location_problem;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is assigned to the declared type, so a view of the wrong class throws
      // ClassCastException rather than being reported as missing.
      CustomButton btnReportLocationProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnReportLocationProblem == null) {
        break missingId;
      }

      // The header is resolved in two steps. The view is found as a plain View and null-checked
      // here, then HeaderWithBackBinding.bind resolves the header's own children, so problems
      // inside the header are that class's concern.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding headerBinding = HeaderWithBackBinding.bind(header);

      id = R.id.iv_atm;
      ImageView ivAtm = ViewBindings.findChildViewById(rootView, id);
      if (ivAtm == null) {
        break missingId;
      }

      id = R.id.iv_disclaimer;
      ImageView ivDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclaimer == null) {
        break missingId;
      }

      id = R.id.iv_line_below_address;
      ImageView ivLineBelowAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowAddress == null) {
        break missingId;
      }

      id = R.id.iv_line_below_apex_discount;
      ImageView ivLineBelowApexDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowApexDiscount == null) {
        break missingId;
      }

      id = R.id.iv_line_below_apex_price;
      ImageView ivLineBelowApexPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowApexPrice == null) {
        break missingId;
      }

      id = R.id.iv_line_below_ex_tax_price;
      ImageView ivLineBelowExTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowExTaxPrice == null) {
        break missingId;
      }

      id = R.id.iv_line_below_navigate;
      ImageView ivLineBelowNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowNavigate == null) {
        break missingId;
      }

      id = R.id.iv_line_below_retail_price;
      ImageView ivLineBelowRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowRetailPrice == null) {
        break missingId;
      }

      id = R.id.iv_line_below_state_tax;
      ImageView ivLineBelowStateTax = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowStateTax == null) {
        break missingId;
      }

      id = R.id.iv_line_below_stop_details_name;
      ImageView ivLineBelowStopDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowStopDetailsName == null) {
        break missingId;
      }

      id = R.id.iv_minor_repair;
      ImageView ivMinorRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivMinorRepair == null) {
        break missingId;
      }

      id = R.id.iv_resturant;
      ImageView ivResturant = ViewBindings.findChildViewById(rootView, id);
      if (ivResturant == null) {
        break missingId;
      }

      id = R.id.iv_scales;
      ImageView ivScales = ViewBindings.findChildViewById(rootView, id);
      if (ivScales == null) {
        break missingId;
      }

      id = R.id.iv_shower;
      ImageView ivShower = ViewBindings.findChildViewById(rootView, id);
      if (ivShower == null) {
        break missingId;
      }

      id = R.id.iv_stop_ex_tax_price;
      TextView ivStopExTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivStopExTaxPrice == null) {
        break missingId;
      }

      id = R.id.iv_tire_repair;
      ImageView ivTireRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivTireRepair == null) {
        break missingId;
      }

      id = R.id.ll_amenities_one;
      View llAmenitiesOne = ViewBindings.findChildViewById(rootView, id);
      if (llAmenitiesOne == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      View llAmenitiesTwo = ViewBindings.findChildViewById(rootView, R.id.ll_amenities_two);

      // The optional lookup above does not touch id, so a missing ll_amenities_two can never be
      // the id reported.
      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.stop_details_map;
      MapView stopDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (stopDetailsMap == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      CustomTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_stop_address;
      CustomTextView tvStopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAddress == null) {
        break missingId;
      }

      id = R.id.tv_stop_address_value;
      CustomTextView tvStopAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_amenities;
      CustomTextView tvStopAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAmenities == null) {
        break missingId;
      }

      id = R.id.tv_stop_apex_discount;
      CustomTextView tvStopApexDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvStopApexDiscount == null) {
        break missingId;
      }

      id = R.id.tv_stop_apex_discount_value;
      CustomTextView tvStopApexDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopApexDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_apex_price;
      CustomTextView tvStopApexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopApexPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_apex_price_value;
      CustomTextView tvStopApexPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopApexPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_details_call;
      CustomTextView tvStopDetailsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDetailsCall == null) {
        break missingId;
      }

      id = R.id.tv_stop_details_name;
      CustomTextView tvStopDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_stop_details_name_value;
      CustomTextView tvStopDetailsNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDetailsNameValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_ex_tax_price;
      CustomTextView tvStopExTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopExTaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_ex_tax_price_value;
      CustomTextView tvStopExTaxPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopExTaxPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_navigate;
      CustomTextView tvStopNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNavigate == null) {
        break missingId;
      }

      id = R.id.tv_stop_phn_no_value;
      CustomTextView tvStopPhnNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPhnNoValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_retail_price;
      CustomTextView tvStopRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_retail_price_value;
      CustomTextView tvStopRetailPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRetailPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_state_tax;
      CustomTextView tvStopStateTax = ViewBindings.findChildViewById(rootView, id);
      if (tvStopStateTax == null) {
        break missingId;
      }

      id = R.id.tv_stop_state_tax_value;
      CustomTextView tvStopStateTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopStateTaxValue == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every required view was found, whatever
      // llAmenitiesTwo turned out to be.
      id = R.id.wrapperlayout_stop_details_map;
      MapWrapperLayout wrapperlayoutStopDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (wrapperlayoutStopDetailsMap == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens here, after all lookups, so a root of another type
      // throws ClassCastException only once every child check has passed. The argument order must
      // match the constructor's parameters exactly. Many parameters share a type, so a swap would
      // still compile and put the wrong view in a field.
      return new FragmentStopDetailsBinding((RelativeLayout) rootView, btnReportLocationProblem,
          headerBinding, ivAtm, ivDisclaimer, ivLineBelowAddress, ivLineBelowApexDiscount,
          ivLineBelowApexPrice, ivLineBelowExTaxPrice, ivLineBelowNavigate, ivLineBelowRetailPrice,
          ivLineBelowStateTax, ivLineBelowStopDetailsName, ivMinorRepair, ivResturant, ivScales,
          ivShower, ivStopExTaxPrice, ivTireRepair, llAmenitiesOne, llAmenitiesTwo, rlInfo,
          stopDetailsMap, tvDisclaimer, tvStopAddress, tvStopAddressValue, tvStopAmenities,
          tvStopApexDiscount, tvStopApexDiscountValue, tvStopApexPrice, tvStopApexPriceValue,
          tvStopDetailsCall, tvStopDetailsName, tvStopDetailsNameValue, tvStopExTaxPrice,
          tvStopExTaxPriceValue, tvStopNavigate, tvStopPhnNoValue, tvStopRetailPrice,
          tvStopRetailPriceValue, tvStopStateTax, tvStopStateTaxValue, wrapperlayoutStopDetailsMap);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // package:id/entry name. For example, if both iv_atm and tv_disclaimer are absent, iv_atm is
    // checked first, so the message ends in id/iv_atm. If the id has no resource entry,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type alone does not say which view is absent; only the message carries that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
