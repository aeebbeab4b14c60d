/*
 * Wraps the inflated rejected-transaction filter layout so callers get typed references to its
 * buttons, text fields, spinner, labels and embedded header instead of looking each one up by id.
 * Both inflate overloads turn the layout resource into a view and hand its root to bind. A caller
 * can also pass an already inflated view straight to bind. bind finds each child by id, wraps the
 * header child through its own binding class, and passes everything to the private constructor in
 * one call. The root must be a LinearLayout and every listed child must exist, or bind throws
 * instead of returning a partial binding.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class FragmentRejectedTransFilterBinding implements ViewBinding {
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

  @NonNull
  public final CustomAutoCompleteTextView etState;

  @NonNull
  public final CustomAutoCompleteTextView etTrailer;

  @NonNull
  public final CustomAutoCompleteTextView etUnit;

  /**
   * A nested binding rather than a raw view: bind wraps the header child through
   * HeaderWithBackBinding.bind.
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
  public final CustomTextView tvToDate;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls this after every
   * lookup succeeded.
   */
  private FragmentRejectedTransFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
      @NonNull CustomAutoCompleteTextView etCard, @NonNull CustomAutoCompleteTextView etEmployee,
      @NonNull CustomAutoCompleteTextView etState, @NonNull CustomAutoCompleteTextView etTrailer,
      @NonNull CustomAutoCompleteTextView etUnit, @NonNull HeaderWithBackBinding header,
      @NonNull LinearLayout mainLl, @NonNull Spinner spTimePeriod, @NonNull CustomTextView tvCardLbl,
      @NonNull CustomTextView tvFromDate, @NonNull CustomTextView tvToDate) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.btnFilterClear = btnFilterClear;
    this.etCard = etCard;
    this.etEmployee = etEmployee;
    this.etState = etState;
    this.etTrailer = etTrailer;
    this.etUnit = etUnit;
    this.header = header;
    this.mainLl = mainLl;
    this.spTimePeriod = spTimePeriod;
    this.tvCardLbl = tvCardLbl;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectedTransFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectedTransFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the new root rather than the
    // parent, which bind needs; the parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_rejected_trans_filter, parent, false);
    // Callers passing true must also pass a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectedTransFilterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Each failed null check breaks out of this labeled block past the return to the error path,
    // with id still holding the id that was not found. Example: if btn_filter_apply exists but
    // btn_filter_clear does not, id is left at R.id.btn_filter_clear and that view's name goes
    // into the exception.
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // dropped along with the exception.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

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

      id = R.id.tv_to_date;
      CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentRejectedTransFilterBinding((LinearLayout) rootView, btnFilterApply,
          btnFilterClear, etCard, etEmployee, etState, etTrailer, etUnit, binding_header, mainLl,
          spTimePeriod, tvCardLbl, tvFromDate, tvToDate);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
