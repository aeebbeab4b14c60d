/*
 * Binds a LinearLayout-rooted layout with sixteen required children to public final fields. These
 * include five auto-complete text fields, a Spinner, a grid and a nested header binding. inflate
 * builds the tree and hands its root to bind; bind looks up each id in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id that was missing. No
 * field can be reassigned after construction, and the private constructor is reached only once
 * every lookup has succeeded.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.elrador.com.ui.customview.ExpandableGridView;
import com.pelvenex.clientApp.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The root is the view bind received, cast to LinearLayout; mainLl is a different view found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnFilterApply;

  @NonNull
  public final CustomButton btnFilterClear;

  /**
   * etCard through etUnit share one type, so the compiler cannot tell them apart if two are
   * swapped in the constructor call.
   */
  @NonNull
  public final CustomAutoCompleteTextView etCard;

  @NonNull
  public final CustomAutoCompleteTextView etEmployee;

  @NonNull
  public final CustomAutoCompleteTextView etState;

  @NonNull
  public final CustomAutoCompleteTextView etTrailer;

  @NonNull
  public final CustomAutoCompleteTextView etUnit;

  @NonNull
  public final ExpandableGridView gvRelatedToProduct;

  /**
   * The nested binding for the header view, built by HeaderWithBackBinding.bind.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final Spinner spTimePeriod;

  @NonNull
  public final CustomTextView tvCardLbl;

  @NonNull
  public final CustomTextView tvFromDate;

  @NonNull
  public final CustomTextView tvProductsHeading;

  @NonNull
  public final CustomTextView tvSelectAllLbl;

  @NonNull
  public final CustomTextView tvToDate;

  /**
   * Arguments are positional and several share a type, for example the five
   * CustomAutoCompleteTextView and five CustomTextView parameters. Swapping two of them in the
   * call from bind would still compile but would store views under the wrong fields.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
      @NonNull CustomAutoCompleteTextView etCard, @NonNull CustomAutoCompleteTextView etEmployee,
      @NonNull CustomAutoCompleteTextView etState, @NonNull CustomAutoCompleteTextView etTrailer,
      @NonNull CustomAutoCompleteTextView etUnit, @NonNull ExpandableGridView gvRelatedToProduct,
      @NonNull HeaderWithBackBinding header, @NonNull LinearLayout mainLl, @NonNull Spinner spTimePeriod,
      @NonNull CustomTextView tvCardLbl, @NonNull CustomTextView tvFromDate,
      @NonNull CustomTextView tvProductsHeading, @NonNull CustomTextView tvSelectAllLbl,
      @NonNull CustomTextView tvToDate) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.btnFilterClear = btnFilterClear;
    this.etCard = etCard;
    this.etEmployee = etEmployee;
    this.etState = etState;
    this.etTrailer = etTrailer;
    this.etUnit = etUnit;
    this.gvRelatedToProduct = gvRelatedToProduct;
    this.header = header;
    this.mainLl = mainLl;
    this.spTimePeriod = spTimePeriod;
    this.tvCardLbl = tvCardLbl;
    this.tvFromDate = tvFromDate;
    this.tvProductsHeading = tvProductsHeading;
    this.tvSelectAllLbl = tvSelectAllLbl;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, rather than the
    // parent it would return when attaching.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // When true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks to the throw below with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.btn_filter_apply;
      CustomButton btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear;
      CustomButton btnFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClear == null) {
        break missingId;
      }

      // The five auto-complete fields are checked card, employee, state, trailer, unit; if et_card
      // and et_unit were both missing, the message names et_card.
      id = R.id.et_card;
      CustomAutoCompleteTextView etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_employee;
      CustomAutoCompleteTextView etEmployee = ViewBindings.findChildViewById(rootView, id);
      if (etEmployee == null) {
        break missingId;
      }

      id = R.id.et_state;
      CustomAutoCompleteTextView etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_trailer;
      CustomAutoCompleteTextView etTrailer = ViewBindings.findChildViewById(rootView, id);
      if (etTrailer == null) {
        break missingId;
      }

      id = R.id.et_unit;
      CustomAutoCompleteTextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.gv_related_to_product;
      ExpandableGridView gvRelatedToProduct = ViewBindings.findChildViewById(rootView, id);
      if (gvRelatedToProduct == null) {
        break missingId;
      }

      // Null-checked as a plain View before being wrapped, so HeaderWithBackBinding.bind never
      // receives null.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      // findChildViewById is generic and infers Spinner from the assignment, so a view of another
      // class under this id fails with ClassCastException, not a null and a NullPointerException.
      id = R.id.sp_time_period;
      Spinner spTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (spTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_card_lbl;
      CustomTextView tvCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLbl == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      CustomTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_products_heading;
      CustomTextView tvProductsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsHeading == null) {
        break missingId;
      }

      id = R.id.tv_select_all_lbl;
      CustomTextView tvSelectAllLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllLbl == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout; the remaining
      // arguments follow the constructor's parameter order.
      return new FragmentFilterBinding((LinearLayout) rootView, btnFilterApply, btnFilterClear,
          etCard, etEmployee, etState, etTrailer, etUnit, gvRelatedToProduct, binding_header, mainLl,
          spTimePeriod, tvCardLbl, tvFromDate, tvProductsHeading, tvSelectAllLbl, tvToDate);
    }
    // Only reached via a break; getResourceName gives the full name of the id that failed its
    // lookup, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
