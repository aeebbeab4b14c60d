/*
 * Binds R.layout.activity_pin_ask to final typed fields: a RelativeLayout root holding two
 * CustomButtons, an ImageView and two CustomTextViews. inflate builds the tree and calls bind.
 * bind checks the five ids in field order and constructs the binding only when all are found.
 * Otherwise it throws, naming the first missing id by its resource name.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ActivityPinAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The no and yes buttons share a type, so only their names tell them apart. Swapping them in
   * bind or in the constructor would still compile.
   */
  @NonNull
  public final CustomButton btnPinAskNo;

  @NonNull
  public final CustomButton btnPinAskYes;

  @NonNull
  public final ImageView ivPinRegisterationMpl;

  @NonNull
  public final CustomTextView tvPinRegisterationDecs;

  @NonNull
  public final CustomTextView tvPinRegisterationHeader;

  private ActivityPinAskBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnPinAskNo, @NonNull CustomButton btnPinAskYes,
      @NonNull ImageView ivPinRegisterationMpl, @NonNull CustomTextView tvPinRegisterationDecs,
      @NonNull CustomTextView tvPinRegisterationHeader) {
    this.rootView = rootView;
    this.btnPinAskNo = btnPinAskNo;
    this.btnPinAskYes = btnPinAskYes;
    this.ivPinRegisterationMpl = ivPinRegisterationMpl;
    this.tvPinRegisterationDecs = tvPinRegisterationDecs;
    this.tvPinRegisterationHeader = tvPinRegisterationHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinAskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment, so the caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView follows only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinAskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_pin_ask_no;
      CustomButton btnPinAskNo = ViewBindings.findChildViewById(rootView, id);
      if (btnPinAskNo == null) {
        break missingId;
      }

      id = R.id.btn_pin_ask_yes;
      CustomButton btnPinAskYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPinAskYes == null) {
        break missingId;
      }

      id = R.id.iv_pin_registeration_mpl;
      ImageView ivPinRegisterationMpl = ViewBindings.findChildViewById(rootView, id);
      if (ivPinRegisterationMpl == null) {
        break missingId;
      }

      id = R.id.tv_pin_registeration_decs;
      CustomTextView tvPinRegisterationDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvPinRegisterationDecs == null) {
        break missingId;
      }

      id = R.id.tv_pin_registeration_header;
      CustomTextView tvPinRegisterationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPinRegisterationHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all five lookups. A layout with a different root
      // type therefore passes the id checks and then throws ClassCastException.
      return new ActivityPinAskBinding((RelativeLayout) rootView, btnPinAskNo, btnPinAskYes,
          ivPinRegisterationMpl, tvPinRegisterationDecs, tvPinRegisterationHeader);
    }
    // If btn_pin_ask_no is present and btn_pin_ask_yes is missing, id still holds
    // R.id.btn_pin_ask_yes here, and that name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
