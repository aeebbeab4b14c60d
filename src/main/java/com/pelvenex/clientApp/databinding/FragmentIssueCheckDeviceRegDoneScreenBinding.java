/*
 * Binds the fragment_issue_check_device_reg_done_screen layout to typed fields: one button, two
 * custom text views and the included header. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child by id in a fixed order, fails on the first one that is absent,
 * and otherwise builds an immutable object whose root is a LinearLayout. Callers read the public
 * fields and attach or return the view from getRoot.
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

public final class FragmentIssueCheckDeviceRegDoneScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton devicePendingRegDoneBtn;

  @NonNull
  public final CustomTextView devicePendingRegEmail;

  @NonNull
  public final CustomTextView devicePendingRegResend;

  /**
   * This holds the nested binding for the included header, not the raw included view.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  private FragmentIssueCheckDeviceRegDoneScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton devicePendingRegDoneBtn,
      @NonNull CustomTextView devicePendingRegEmail,
      @NonNull CustomTextView devicePendingRegResend, @NonNull HeaderWithBackBinding header) {
    this.rootView = rootView;
    this.devicePendingRegDoneBtn = devicePendingRegDoneBtn;
    this.devicePendingRegEmail = devicePendingRegEmail;
    this.devicePendingRegResend = devicePendingRegResend;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegDoneScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent, so the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegDoneScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root for that parent
    // without adding it. The manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_issue_check_device_reg_done_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegDoneScreenBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // The label gives one exit path for every failed lookup. For example, if
    // device_pending_reg_resend is missing, the done button and email text are found first, id is
    // left at R.id.device_pending_reg_resend, and control jumps to the throw.
    missingId: {
      id = R.id.device_pending_reg_done_btn;
      CustomButton devicePendingRegDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (devicePendingRegDoneBtn == null) {
        break missingId;
      }

      id = R.id.device_pending_reg_email;
      CustomTextView devicePendingRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (devicePendingRegEmail == null) {
        break missingId;
      }

      id = R.id.device_pending_reg_resend;
      CustomTextView devicePendingRegResend = ViewBindings.findChildViewById(rootView, id);
      if (devicePendingRegResend == null) {
        break missingId;
      }

      // The header is checked last in this layout, so a layout that lacks both the resend text and
      // the header reports the resend id.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // The root is cast to LinearLayout only once all four lookups have passed, and a different
      // root type would throw a ClassCastException here.
      return new FragmentIssueCheckDeviceRegDoneScreenBinding((LinearLayout) rootView,
          devicePendingRegDoneBtn, devicePendingRegEmail, devicePendingRegResend, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This uses a NullPointerException whose message carries the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
