/*
 * Binds the notification_banner layout, a RelativeLayout root with an ImageView and a
 * CustomTextView, to final typed fields. Both inflate overloads finish in bind, which resolves the
 * two children by id before calling the private constructor; when either is absent it throws a
 * NullPointerException carrying that view's resource name, so a binding never exists with a null
 * child.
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

public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancelNotification;

  @NonNull
  public final CustomTextView tvNotificationBanner;

  private NotificationBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancelNotification, @NonNull CustomTextView tvNotificationBanner) {
    this.rootView = rootView;
    this.ivCancelNotification = ivCancelNotification;
    this.tvNotificationBanner = tvNotificationBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; the parent only shapes the layout params here.
    View root = inflater.inflate(R.layout.notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    // When both ids are absent, iv_cancel_notification is checked first and is the one reported.
    missingId: {
      id = R.id.iv_cancel_notification;
      ImageView ivCancelNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_banner;
      CustomTextView tvNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBanner == null) {
        break missingId;
      }

      return new NotificationBannerBinding((RelativeLayout) rootView, ivCancelNotification,
          tvNotificationBanner);
    }
    // Only reached from a break, with id left at the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
