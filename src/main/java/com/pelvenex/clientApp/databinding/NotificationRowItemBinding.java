/*
 * Binds the notification_row_item layout, a RelativeLayout root, to final fields for three
 * ImageView children, a CustomTextView and the root itself. inflate loads the layout and passes it
 * to bind, which looks children up by id in order and throws at the first miss. rlNotification is
 * not looked up by id: bind takes it from the root, so it refers to the same object that getRoot
 * returns.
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

public final class NotificationRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imIconIndicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNotificationNewIcon;

  /**
   * Same object as rootView; changes made through either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final CustomTextView tvNotificationDesc;

  private NotificationRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imIconIndicator, @NonNull ImageView ivNext,
      @NonNull ImageView ivNotificationNewIcon, @NonNull RelativeLayout rlNotification,
      @NonNull CustomTextView tvNotificationDesc) {
    this.rootView = rootView;
    this.imIconIndicator = imIconIndicator;
    this.ivNext = ivNext;
    this.ivNotificationNewIcon = ivNotificationNewIcon;
    this.rlNotification = rlNotification;
    this.tvNotificationDesc = tvNotificationDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.notification_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being searched so a break reports exactly that view; the first missing
      // one in this order wins.
      id = R.id.im_icon_indicator;
      ImageView imIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imIconIndicator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_notification_new_icon;
      ImageView ivNotificationNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationNewIcon == null) {
        break missingId;
      }

      // The root layout itself is the notification row container.
      RelativeLayout rlNotification = (RelativeLayout) rootView;

      // This is the last lookup; the root cast just above cannot break out of the block, it can
      // only throw ClassCastException.
      id = R.id.tv_notification_desc;
      CustomTextView tvNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      return new NotificationRowItemBinding((RelativeLayout) rootView, imIconIndicator, ivNext,
          ivNotificationNewIcon, rlNotification, tvNotificationDesc);
    }
    // The message carries the full resource name of id, so an absent iv_next gives one ending in
    // id/iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
