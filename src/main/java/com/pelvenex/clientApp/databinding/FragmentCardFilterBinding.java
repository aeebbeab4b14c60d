/*
 * Gives typed access to the views of the card filter layout, which is inflated from
 * R.layout.fragment_card_filter. The inflate overloads hand the inflated root to bind. bind
 * resolves each required view by id in a fixed order, binds the header view separately and passes
 * the results to the private constructor. The resolved views are kept in final fields, the root is
 * returned by getRoot, and a missing id ends in a NullPointerException that names it.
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
import com.pelvenex.clientApp.R;

public final class FragmentCardFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnFilterApply;

  @NonNull
  public final CustomButton btnFilterClear;

  @NonNull
  public final CustomAutoCompleteTextView etCard;

  @NonNull
  public final CustomAutoCompleteTextView etEmployee;

  /**
   * Despite the et prefix it shares with the text fields, this field holds a Spinner, so callers
   * work with it through the Spinner API.
   */
  @NonNull
  public final Spinner etStatus;

  @NonNull
  public final CustomAutoCompleteTextView etTrailer;

  @NonNull
  public final CustomAutoCompleteTextView etUnit;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final LinearLayout llCardFilter;

  @NonNull
  public final CustomTextView tvCardLbl;

  /**
   * Parameters are filled by position from bind; the four CustomAutoCompleteTextView arguments
   * share a type, so reordering them would compile and cross-wire the fields.
   */
  private FragmentCardFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
      @NonNull CustomAutoCompleteTextView etCard, @NonNull CustomAutoCompleteTextView etEmployee,
      @NonNull Spinner etStatus, @NonNull CustomAutoCompleteTextView etTrailer,
      @NonNull CustomAutoCompleteTextView etUnit, @NonNull HeaderWithBackBinding header,
      @NonNull LinearLayout llCardFilter, @NonNull CustomTextView tvCardLbl) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.btnFilterClear = btnFilterClear;
    this.etCard = etCard;
    this.etEmployee = etEmployee;
    this.etStatus = etStatus;
    this.etTrailer = etTrailer;
    this.etUnit = etUnit;
    this.header = header;
    this.llCardFilter = llCardFilter;
    this.tvCardLbl = tvCardLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root for bind, while parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_card_filter, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: with et_employee and tv_card_lbl both absent, the break happens at et_employee, so
    // that is the id named in the exception.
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

      id = R.id.et_status;
      Spinner etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view becomes a nested binding here, before ll_card_filter and tv_card_lbl are
      // looked up.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.ll_card_filter;
      LinearLayout llCardFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCardFilter == null) {
        break missingId;
      }

      id = R.id.tv_card_lbl;
      CustomTextView tvCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLbl == null) {
        break missingId;
      }

      // Reached only with every view found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentCardFilterBinding((LinearLayout) rootView, btnFilterApply, btnFilterClear,
          etCard, etEmployee, etStatus, etTrailer, etUnit, binding_header, llCardFilter, tvCardLbl);
    }
    // Converts the id left by the break into its package:id/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
