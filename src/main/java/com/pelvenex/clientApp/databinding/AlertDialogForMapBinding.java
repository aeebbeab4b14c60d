/*
 * Binds the root of the alert_dialog_for_map layout and its five required children: two buttons, a
 * check box and two text views. Both inflate overloads end in bind, which looks up each child in a
 * fixed order and passes them to the private constructor. The first absent id ends binding with a
 * NullPointerException that names it.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomCheckBox;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogForMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLeft;

  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final CustomCheckBox remindMe;

  @NonNull
  public final CustomTextView tvDisplayMsg;

  @NonNull
  public final CustomTextView tvTitleMsg;

  /**
   * Private, so instances come only from bind after every view has been found. btnLeft and
   * btnRight share a type, as do tvDisplayMsg and tvTitleMsg, so the argument order in bind must
   * match this order.
   */
  private AlertDialogForMapBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnLeft,
      @NonNull CustomButton btnRight, @NonNull CustomCheckBox remindMe,
      @NonNull CustomTextView tvDisplayMsg, @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.remindMe = remindMe;
    this.tvDisplayMsg = tvDisplayMsg;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogForMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters, while attachment is done here with addView rather
   * than by the inflater. A true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static AlertDialogForMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_for_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogForMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss jumps to the error path with id holding the failed id. For example, if remind_me
    // is absent, both buttons have already been found and the message names remind_me, while the
    // two text views are never looked up.
    missingId: {
      id = R.id.btn_left;
      CustomButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      CustomButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.remind_me;
      CustomCheckBox remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) {
        break missingId;
      }

      id = R.id.tv_display_msg;
      CustomTextView tvDisplayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      CustomTextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      return new AlertDialogForMapBinding((LinearLayout) rootView, btnLeft, btnRight, remindMe,
          tvDisplayMsg, tvTitleMsg);
    }
    // The message names only the first missing view, so fixing it may reveal the next one on a
    // later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
