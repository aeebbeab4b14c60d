/*
 * Gives typed access to the fragment_issue_check_device_reg_email layout: a custom text view, two
 * buttons and the included header bound as HeaderWithBackBinding. Inflating goes through the
 * three-argument inflate, which builds the tree and calls bind. bind checks each child in turn and
 * either constructs the binding or throws, naming the first id it could not find. The object keeps
 * no other state beyond these final fields and the root.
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

public final class FragmentIssueCheckDeviceRegEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView deviceRegEmail;

  @NonNull
  public final CustomButton deviceRegEmailNowBtn;

  @NonNull
  public final CustomButton deviceRegMaybeLaterBtn;

  /**
   * This is a nested binding, so code reaches the header's children through it rather than
   * searching the included view again.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  private FragmentIssueCheckDeviceRegEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView deviceRegEmail, @NonNull CustomButton deviceRegEmailNowBtn,
      @NonNull CustomButton deviceRegMaybeLaterBtn, @NonNull HeaderWithBackBinding header) {
    this.rootView = rootView;
    this.deviceRegEmail = deviceRegEmail;
    this.deviceRegEmailNowBtn = deviceRegEmailNowBtn;
    this.deviceRegMaybeLaterBtn = deviceRegMaybeLaterBtn;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and the real attach happens below
    // so that bind can run on the root whether or not it was added. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_issue_check_device_reg_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueCheckDeviceRegEmailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // id is reassigned before every search, so at a break it holds the id that was last being
    // looked for. For example, if only device_reg_maybe_later_btn is missing, the first two
    // lookups succeed and the message names device_reg_maybe_later_btn.
    missingId: {
      id = R.id.device_reg_email;
      CustomTextView deviceRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegEmail == null) {
        break missingId;
      }

      id = R.id.device_reg_email_now_btn;
      CustomButton deviceRegEmailNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegEmailNowBtn == null) {
        break missingId;
      }

      id = R.id.device_reg_maybe_later_btn;
      CustomButton deviceRegMaybeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegMaybeLaterBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only reached once the header view exists, and the nested bind may throw its own exception
      // for the header's children.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // A root that is not a LinearLayout throws a ClassCastException here, after all the lookups
      // have succeeded.
      return new FragmentIssueCheckDeviceRegEmailBinding((LinearLayout) rootView, deviceRegEmail,
          deviceRegEmailNowBtn, deviceRegMaybeLaterBtn, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, for example the prefix followed
    // by a name ending in id/header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
