/*
 * Binds a dialog layout holding two buttons, an icon and three text views. The inflate overloads
 * create the view tree and hand it to bind, which resolves the six children by id in a fixed order
 * and throws on the first one that is absent. A binding exists only when all views were found, so
 * every public field is non-null.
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
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogWithTwoMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLeft;

  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvDisplayMsg;

  /**
   * A second message view with its own id, separate from tvDisplayMsg. The two are looked up
   * independently, so either one can be the missing id.
   */
  @NonNull
  public final CustomTextView tvDisplayMsg1;

  @NonNull
  public final CustomTextView tvTitleMsg;

  /**
   * Private, reachable only from bind after every lookup has succeeded.
   */
  private AlertDialogWithTwoMsgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnLeft, @NonNull CustomButton btnRight, @NonNull ImageView ivIcon,
      @NonNull CustomTextView tvDisplayMsg, @NonNull CustomTextView tvDisplayMsg1,
      @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivIcon = ivIcon;
    this.tvDisplayMsg = tvDisplayMsg;
    this.tvDisplayMsg1 = tvDisplayMsg1;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithTwoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithTwoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself when asked. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_with_two_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithTwoMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The ImageView lookup sits third, between the buttons and the text views. If iv_icon is
    // missing, the block exits with id equal to R.id.iv_icon before any text view is searched.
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

      id = R.id.tv_display_msg1;
      CustomTextView tvDisplayMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      CustomTextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      // The inflated root is cast to LinearLayout, so the layout root must be of that type or a
      // ClassCastException is thrown here.
      return new AlertDialogWithTwoMsgBinding((LinearLayout) rootView, btnLeft, btnRight, ivIcon,
          tvDisplayMsg, tvDisplayMsg1, tvTitleMsg);
    }
    // Resolves the failed id to its resource name for the message. The failure is reported as
    // NullPointerException, in line with the non-null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
