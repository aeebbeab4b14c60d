/*
 * Binds the profile_list_item layout to typed fields: two image views and three text views under a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, then either returns a fully populated binding or throws naming the first id it did
 * not find, so no field is left null.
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

public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icMailOutline;

  @NonNull
  public final ImageView ivSelectProfile;

  @NonNull
  public final CustomTextView lvItemProfileHeader;

  @NonNull
  public final CustomTextView lvItemProfileSubText;

  @NonNull
  public final CustomTextView notificationTabNotification;

  /**
   * Takes the views in the order bind found them. The three CustomTextView parameters sit side by
   * side, so a swap would compile yet bind header text to the wrong view.
   */
  private ProfileListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icMailOutline, @NonNull ImageView ivSelectProfile,
      @NonNull CustomTextView lvItemProfileHeader, @NonNull CustomTextView lvItemProfileSubText,
      @NonNull CustomTextView notificationTabNotification) {
    this.rootView = rootView;
    this.icMailOutline = icMailOutline;
    this.ivSelectProfile = ivSelectProfile;
    this.lvItemProfileHeader = lvItemProfileHeader;
    this.lvItemProfileSubText = lvItemProfileSubText;
    this.notificationTabNotification = notificationTabNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the item root
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ic_mail_outline, iv_select_profile, lv_item_profile_header,
    // lv_item_profile_sub_text, notification_tab_notification. If the first two are both missing,
    // only ic_mail_outline is reported, because the first break ends the block.
    missingId: {
      id = R.id.ic_mail_outline;
      ImageView icMailOutline = ViewBindings.findChildViewById(rootView, id);
      if (icMailOutline == null) {
        break missingId;
      }

      id = R.id.iv_select_profile;
      ImageView ivSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectProfile == null) {
        break missingId;
      }

      id = R.id.lv_item_profile_header;
      CustomTextView lvItemProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (lvItemProfileHeader == null) {
        break missingId;
      }

      id = R.id.lv_item_profile_sub_text;
      CustomTextView lvItemProfileSubText = ViewBindings.findChildViewById(rootView, id);
      if (lvItemProfileSubText == null) {
        break missingId;
      }

      id = R.id.notification_tab_notification;
      CustomTextView notificationTabNotification = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ProfileListItemBinding((RelativeLayout) rootView, icMailOutline, ivSelectProfile,
          lvItemProfileHeader, lvItemProfileSubText, notificationTabNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
