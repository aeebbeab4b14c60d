/*
 * Wraps a dialog layout with two buttons, one text input and three text views, so callers reach
 * each widget through a final field instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every child by id and either builds the instance or throws, naming the
 * first view it could not find. The layout root must be a LinearLayout, because bind casts it to
 * that type.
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
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogOkWithButtonsNoImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a caller places in a dialog
   * or window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLeft;

  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final CustomEditText etRegisteredEmail;

  @NonNull
  public final CustomTextView tvDisplayMsg;

  @NonNull
  public final CustomTextView tvErrorMsg;

  @NonNull
  public final CustomTextView tvTitleMsg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AlertDialogOkWithButtonsNoImageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnLeft, @NonNull CustomButton btnRight,
      @NonNull CustomEditText etRegisteredEmail, @NonNull CustomTextView tvDisplayMsg,
      @NonNull CustomTextView tvErrorMsg, @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etRegisteredEmail = etRegisteredEmail;
    this.tvDisplayMsg = tvDisplayMsg;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogOkWithButtonsNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogOkWithButtonsNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. The parent, when
    // given, only supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.alert_dialog_ok_with_buttons_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOkWithButtonsNoImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step sets id before searching, so a break carries the failed id. For example, if
    // btn_left is found but btn_right is not, id still holds R.id.btn_right when control leaves
    // the block.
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

      id = R.id.et_registered_email;
      CustomEditText etRegisteredEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisteredEmail == null) {
        break missingId;
      }

      id = R.id.tv_display_msg;
      CustomTextView tvDisplayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      CustomTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      CustomTextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new AlertDialogOkWithButtonsNoImageBinding((LinearLayout) rootView, btnLeft, btnRight,
          etRegisteredEmail, tvDisplayMsg, tvErrorMsg, tvTitleMsg);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/btn_right in
    // the example above. The message therefore points at the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
