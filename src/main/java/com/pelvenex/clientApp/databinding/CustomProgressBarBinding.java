/*
 * Binds the custom_progress_bar layout, whose RelativeLayout root holds a message text view and an
 * image view, to typed fields. Both inflate methods end in bind, which finds the two children by
 * id and throws naming the first absent one. When both are present it returns a binding whose
 * fields never change.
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

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView dialogMessage;

  @NonNull
  public final ImageView imageViewDot;

  private CustomProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView dialogMessage, @NonNull ImageView imageViewDot) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.imageViewDot = imageViewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand gives the same tree as
    // attaching directly, but it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path after this block reports
    // dialog_message if that view is absent, or image_view_dot otherwise.
    missingId: {
      id = R.id.dialog_message;
      CustomTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.image_view_dot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      return new CustomProgressBarBinding((RelativeLayout) rootView, dialogMessage, imageViewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
