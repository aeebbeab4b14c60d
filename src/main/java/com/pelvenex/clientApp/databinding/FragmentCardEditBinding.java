/*
 * Gives typed access to the views of the card edit layout, which is inflated from
 * R.layout.fragment_card_edit. Either inflate overload passes the inflated root to bind. bind
 * looks up each required view by id in a fixed order, wraps the header view in its own binding and
 * hands everything to the private constructor. The references are held in final fields and the
 * root is returned by getRoot, or a NullPointerException names the first id not found.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Instances exist only through bind, so every field is non-null once construction completes.
 */
public final class FragmentCardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCardEditCancel;

  @NonNull
  public final CustomButton btnCardEditSave;

  @NonNull
  public final CustomEditText etCardEditOne;

  @NonNull
  public final CustomEditText etCardEditThree;

  @NonNull
  public final CustomEditText etCardEditTwo;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final LinearLayout llCardEditLimtsFrequency;

  @NonNull
  public final Spinner spCardEditStatus;

  @NonNull
  public final CustomTextView tvCardEditOne;

  @NonNull
  public final CustomTextView tvCardEditStatus;

  @NonNull
  public final CustomTextView tvCardEditThree;

  @NonNull
  public final CustomTextView tvCardEditTwo;

  @NonNull
  public final CustomTextView tvCardsEditLimitsFrequencyHeader;

  /**
   * Arguments are matched by position with the bind call. The three CustomEditText and five
   * CustomTextView parameters could be swapped without a compile error, which would bind fields to
   * the wrong views.
   */
  private FragmentCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCardEditCancel, @NonNull CustomButton btnCardEditSave,
      @NonNull CustomEditText etCardEditOne, @NonNull CustomEditText etCardEditThree,
      @NonNull CustomEditText etCardEditTwo, @NonNull HeaderWithBackBinding header,
      @NonNull LinearLayout llCardEditLimtsFrequency, @NonNull Spinner spCardEditStatus,
      @NonNull CustomTextView tvCardEditOne, @NonNull CustomTextView tvCardEditStatus,
      @NonNull CustomTextView tvCardEditThree, @NonNull CustomTextView tvCardEditTwo,
      @NonNull CustomTextView tvCardsEditLimitsFrequencyHeader) {
    this.rootView = rootView;
    this.btnCardEditCancel = btnCardEditCancel;
    this.btnCardEditSave = btnCardEditSave;
    this.etCardEditOne = etCardEditOne;
    this.etCardEditThree = etCardEditThree;
    this.etCardEditTwo = etCardEditTwo;
    this.header = header;
    this.llCardEditLimtsFrequency = llCardEditLimtsFrequency;
    this.spCardEditStatus = spCardEditStatus;
    this.tvCardEditOne = tvCardEditOne;
    this.tvCardEditStatus = tvCardEditStatus;
    this.tvCardEditThree = tvCardEditThree;
    this.tvCardEditTwo = tvCardEditTwo;
    this.tvCardsEditLimitsFrequencyHeader = tvCardsEditLimitsFrequencyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, comes back for bind; parent
    // is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_card_edit, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; there is no partial result.
   */
  @NonNull
  public static FragmentCardEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookup order decides which id is reported. If et_card_edit_two and sp_card_edit_status are
    // both absent, the break happens at et_card_edit_two, and that id alone appears in the
    // exception.
    missingId: {
      id = R.id.btn_card_edit_cancel;
      CustomButton btnCardEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCardEditCancel == null) {
        break missingId;
      }

      id = R.id.btn_card_edit_save;
      CustomButton btnCardEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCardEditSave == null) {
        break missingId;
      }

      id = R.id.et_card_edit_one;
      CustomEditText etCardEditOne = ViewBindings.findChildViewById(rootView, id);
      if (etCardEditOne == null) {
        break missingId;
      }

      id = R.id.et_card_edit_three;
      CustomEditText etCardEditThree = ViewBindings.findChildViewById(rootView, id);
      if (etCardEditThree == null) {
        break missingId;
      }

      id = R.id.et_card_edit_two;
      CustomEditText etCardEditTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCardEditTwo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound here, before the remaining lookups continue.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.ll_card_edit_limts_frequency;
      LinearLayout llCardEditLimtsFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llCardEditLimtsFrequency == null) {
        break missingId;
      }

      id = R.id.sp_card_edit_status;
      Spinner spCardEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (spCardEditStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_edit_one;
      CustomTextView tvCardEditOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEditOne == null) {
        break missingId;
      }

      id = R.id.tv_card_edit_status;
      CustomTextView tvCardEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEditStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_edit_three;
      CustomTextView tvCardEditThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEditThree == null) {
        break missingId;
      }

      id = R.id.tv_card_edit_two;
      CustomTextView tvCardEditTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEditTwo == null) {
        break missingId;
      }

      id = R.id.tv_cards_edit_limits_frequency_header;
      CustomTextView tvCardsEditLimitsFrequencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsEditLimitsFrequencyHeader == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentCardEditBinding((LinearLayout) rootView, btnCardEditCancel,
          btnCardEditSave, etCardEditOne, etCardEditThree, etCardEditTwo, binding_header,
          llCardEditLimtsFrequency, spCardEditStatus, tvCardEditOne, tvCardEditStatus,
          tvCardEditThree, tvCardEditTwo, tvCardsEditLimitsFrequencyHeader);
    }
    // Maps the id left by the break to its package:id/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
