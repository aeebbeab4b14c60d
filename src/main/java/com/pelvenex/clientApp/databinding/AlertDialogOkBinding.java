/*
 * Binds the root of the alert_dialog_ok layout and its seven required children: two buttons, a
 * text input, an image and three text views. inflate loads the layout and calls bind, which
 * resolves each child in a fixed order and passes them to the private constructor. All seven must
 * be present in the layout, whether or not a given dialog shows them. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLeft;

  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final CustomEditText etRegisteredEmail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvDisplayMsg;

  @NonNull
  public final CustomTextView tvErrorMsg;

  @NonNull
  public final CustomTextView tvTitleMsg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Three
   * CustomTextView parameters sit side by side, so swapping any of them in bind would compile but
   * bind the wrong text.
   */
  private AlertDialogOkBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnLeft,
      @NonNull CustomButton btnRight, @NonNull CustomEditText etRegisteredEmail,
      @NonNull ImageView ivIcon, @NonNull CustomTextView tvDisplayMsg,
      @NonNull CustomTextView tvErrorMsg, @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etRegisteredEmail = etRegisteredEmail;
    this.ivIcon = ivIcon;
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
  public static AlertDialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the root gets layout parameters for it. attachToParent then adds the
   * root with addView, so it requires a non-null parent.
   */
  @NonNull
  public static AlertDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path with id still set, and the
    // method returns from inside the block on success. For example, if iv_icon is absent,
    // btn_left, btn_right and et_registered_email have been found and the error names iv_icon.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // The cast to LinearLayout runs only after all seven lookups succeed, so a wrong root class
      // surfaces as ClassCastException rather than as the missing-id message.
      return new AlertDialogOkBinding((LinearLayout) rootView, btnLeft, btnRight, etRegisteredEmail,
          ivIcon, tvDisplayMsg, tvErrorMsg, tvTitleMsg);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
