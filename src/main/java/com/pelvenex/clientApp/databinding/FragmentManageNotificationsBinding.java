/*
 * Binds the fragment_manage_notifications layout, whose root is a RelativeLayout, to typed fields:
 * the header include, two image views, a ListView and a custom text view. inflate builds the tree
 * and passes it to bind. bind finds each child by id in order and stops with an exception naming
 * the first one it cannot find. Fields are fixed at construction, and filling the list or reacting
 * to the images is left to the caller.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentManageNotificationsBinding implements ViewBinding {
  /**
   * Unlike the other screens, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the nested binding for the included header.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivMyMobileNumberEdit;

  @NonNull
  public final ImageView ivNotificationsOnOff;

  /**
   * The binding only exposes this list; it sets no adapter or items.
   */
  @NonNull
  public final ListView lvNotificationType;

  @NonNull
  public final CustomTextView tvMyMobileNumber;

  private FragmentManageNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull ImageView ivMyMobileNumberEdit,
      @NonNull ImageView ivNotificationsOnOff, @NonNull ListView lvNotificationType,
      @NonNull CustomTextView tvMyMobileNumber) {
    this.rootView = rootView;
    this.header = header;
    this.ivMyMobileNumberEdit = ivMyMobileNumberEdit;
    this.ivNotificationsOnOff = ivNotificationsOnOff;
    this.lvNotificationType = lvNotificationType;
    this.tvMyMobileNumber = tvMyMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching happens next through
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_manage_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNotificationsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // The header is looked up first, then the edit icon, the on/off icon, the list and the number
    // text. For example, if only lv_notification_type is missing, three lookups pass and the
    // message names lv_notification_type.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created before the other four views are checked, and its own
      // exceptions propagate unchanged.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.iv_my_mobile_number_edit;
      ImageView ivMyMobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.iv_notifications_on_off;
      ImageView ivNotificationsOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsOnOff == null) {
        break missingId;
      }

      id = R.id.lv_notification_type;
      ListView lvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (lvNotificationType == null) {
        break missingId;
      }

      id = R.id.tv_my_mobile_number;
      CustomTextView tvMyMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMobileNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here. A LinearLayout root would pass every lookup and
      // then throw a ClassCastException at this cast.
      return new FragmentManageNotificationsBinding((RelativeLayout) rootView, binding_header,
          ivMyMobileNumberEdit, ivNotificationsOnOff, lvNotificationType, tvMyMobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
