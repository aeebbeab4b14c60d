/*
 * Binds a dialog layout with a single right-hand button, a message view and a title view.
 * Inflation ends in bind, which finds the three children by id and builds the binding, or throws,
 * naming the first missing one. The root must be a LinearLayout.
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
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogWithoutImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only button bound here. No btnLeft field exists, so a btn_left view, if the layout has
   * one, is not reachable through this class.
   */
  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final CustomTextView tvDisplayMsg;

  @NonNull
  public final CustomTextView tvTitleMsg;

  private AlertDialogWithoutImgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnRight, @NonNull CustomTextView tvDisplayMsg,
      @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.tvDisplayMsg = tvDisplayMsg;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. When requested, the view is added afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.alert_dialog_without_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithoutImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Checks btn_right, tv_display_msg and tv_title_msg in that order. If tv_display_msg is
    // absent, id holds R.id.tv_display_msg at the break, and the title is never searched.
    missingId: {
      id = R.id.btn_right;
      CustomButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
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

      // Reached only when all three views exist. Casting a root of another type throws
      // ClassCastException.
      return new AlertDialogWithoutImgBinding((LinearLayout) rootView, btnRight, tvDisplayMsg,
          tvTitleMsg);
    }
    // Names the first missing view by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
