/*
 * Binds a row layout made of an image and a text view under a RelativeLayout root. The inflate
 * overloads create the row and pass it to bind. bind resolves the two children by id, the image
 * first, and throws, naming the first one absent.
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

public final class ChooseNotificationItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Paired with tvNotificationsTextType in the same row. Both are resolved in the same call to
   * bind, so neither is null in a returned binding.
   */
  @NonNull
  public final ImageView ivNotificationsTextType;

  @NonNull
  public final CustomTextView tvNotificationsTextType;

  /**
   * Private, so every instance passes the lookups in bind first.
   */
  private ChooseNotificationItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationsTextType,
      @NonNull CustomTextView tvNotificationsTextType) {
    this.rootView = rootView;
    this.ivNotificationsTextType = ivNotificationsTextType;
    this.tvNotificationsTextType = tvNotificationsTextType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNotificationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNotificationItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_notification_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNotificationItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The image is checked before the text. If both are missing, the error names only
    // iv_notifications_text_type, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_notifications_text_type;
      ImageView ivNotificationsTextType = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsTextType == null) {
        break missingId;
      }

      id = R.id.tv_notifications_text_type;
      CustomTextView tvNotificationsTextType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTextType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChooseNotificationItemRowBinding((RelativeLayout) rootView,
          ivNotificationsTextType, tvNotificationsTextType);
    }
    // Reports the first missing id by its full resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
