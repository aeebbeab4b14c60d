/*
 * Binds the manage_notification_item_row layout, a RelativeLayout root with four ImageView and
 * three CustomTextView children, to final typed fields. inflate loads the layout, optionally adds
 * it to a parent, and hands it to bind; bind resolves all seven children by id in field order and
 * throws on the first that is absent, so a returned binding never holds a null view. Three fields
 * whose names begin with tvNotificationsType hold ImageView references, so code using them must
 * treat them as images, not text.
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

public final class ManageNotificationItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotificationCheck;

  @NonNull
  public final CustomTextView tvNotificationsLbl;

  @NonNull
  public final CustomTextView tvNotificationsTypeLbl;

  /**
   * Although named with a tv prefix, this field and the next two are ImageView references, as the
   * lookups in bind show.
   */
  @NonNull
  public final ImageView tvNotificationsTypeMail;

  @NonNull
  public final ImageView tvNotificationsTypeNotification;

  @NonNull
  public final ImageView tvNotificationsTypeText;

  @NonNull
  public final CustomTextView tvNotificationsValue;

  private ManageNotificationItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationCheck, @NonNull CustomTextView tvNotificationsLbl,
      @NonNull CustomTextView tvNotificationsTypeLbl, @NonNull ImageView tvNotificationsTypeMail,
      @NonNull ImageView tvNotificationsTypeNotification, @NonNull ImageView tvNotificationsTypeText,
      @NonNull CustomTextView tvNotificationsValue) {
    this.rootView = rootView;
    this.ivNotificationCheck = ivNotificationCheck;
    this.tvNotificationsLbl = tvNotificationsLbl;
    this.tvNotificationsTypeLbl = tvNotificationsTypeLbl;
    this.tvNotificationsTypeMail = tvNotificationsTypeMail;
    this.tvNotificationsTypeNotification = tvNotificationsTypeNotification;
    this.tvNotificationsTypeText = tvNotificationsTypeText;
    this.tvNotificationsValue = tvNotificationsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageNotificationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageNotificationItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with a non-null parent it only takes layout
    // params from it.
    View root = inflater.inflate(R.layout.manage_notification_item_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageNotificationItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the child that was not found
    // rather than one that was.
    missingId: {
      id = R.id.iv_notification_check;
      ImageView ivNotificationCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCheck == null) {
        break missingId;
      }

      id = R.id.tv_notifications_lbl;
      CustomTextView tvNotificationsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsLbl == null) {
        break missingId;
      }

      id = R.id.tv_notifications_type_lbl;
      CustomTextView tvNotificationsTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTypeLbl == null) {
        break missingId;
      }

      // findChildViewById returns whatever view type the variable asks for, so a view of another
      // type under this id would fail on assignment with a ClassCastException.
      id = R.id.tv_notifications_type_mail;
      ImageView tvNotificationsTypeMail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTypeMail == null) {
        break missingId;
      }

      id = R.id.tv_notifications_type_notification;
      ImageView tvNotificationsTypeNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTypeNotification == null) {
        break missingId;
      }

      id = R.id.tv_notifications_type_text;
      ImageView tvNotificationsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_notifications_value;
      CustomTextView tvNotificationsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ManageNotificationItemRowBinding((RelativeLayout) rootView, ivNotificationCheck,
          tvNotificationsLbl, tvNotificationsTypeLbl, tvNotificationsTypeMail,
          tvNotificationsTypeNotification, tvNotificationsTypeText, tvNotificationsValue);
    }
    // Builds the error from the resource name of the missing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
