/*
 * Connects the notifications mobile-number edit dialog layout to typed fields. Either inflate
 * overload builds the view tree from R.layout.notifications_mobile_number_edit_dialog and hands it
 * to bind. bind finds the two buttons, the edit text and the inline message view by id, then
 * stores them with the ScrollView root in one immutable object. Callers reach the views through
 * the public fields and use getRoot as the top view.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class NotificationsMobileNumberEditDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnNotificationsSettingsMobileNumberCancel;

  @NonNull
  public final CustomButton btnNotificationsSettingsMobileNumberSave;

  @NonNull
  public final CustomEditText etNotificationsSettingsMobileNumberEdit;

  @NonNull
  public final CustomTextView tvInlineMsg;

  /**
   * Private, so bind is the only way to build an instance. The two CustomButton parameters share a
   * type, so swapping them here or in the call from bind still compiles but makes the cancel field
   * point at the save view.
   */
  private NotificationsMobileNumberEditDialogBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnNotificationsSettingsMobileNumberCancel,
      @NonNull CustomButton btnNotificationsSettingsMobileNumberSave,
      @NonNull CustomEditText etNotificationsSettingsMobileNumberEdit,
      @NonNull CustomTextView tvInlineMsg) {
    this.rootView = rootView;
    this.btnNotificationsSettingsMobileNumberCancel = btnNotificationsSettingsMobileNumberCancel;
    this.btnNotificationsSettingsMobileNumberSave = btnNotificationsSettingsMobileNumberSave;
    this.etNotificationsSettingsMobileNumberEdit = etNotificationsSettingsMobileNumberEdit;
    this.tvInlineMsg = tvInlineMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsMobileNumberEditDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsMobileNumberEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. The parent only supplies layout params for the
    // root, and the addView below does the attaching, so bind always gets the layout's own root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notifications_mobile_number_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsMobileNumberEditDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break from any failed check leaves the id of the first
    // missing view. The label and the String declared after the block share a name, which Java
    // allows because labels and variables are kept apart.
    missingId: {
      id = R.id.btn_notifications_settings_mobile_number_cancel;
      CustomButton btnNotificationsSettingsMobileNumberCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationsSettingsMobileNumberCancel == null) {
        break missingId;
      }

      id = R.id.btn_notifications_settings_mobile_number_save;
      CustomButton btnNotificationsSettingsMobileNumberSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationsSettingsMobileNumberSave == null) {
        break missingId;
      }

      id = R.id.et_notifications_settings_mobile_number_edit;
      CustomEditText etNotificationsSettingsMobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (etNotificationsSettingsMobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.tv_inline_msg;
      CustomTextView tvInlineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInlineMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new NotificationsMobileNumberEditDialogBinding((ScrollView) rootView,
          btnNotificationsSettingsMobileNumberCancel, btnNotificationsSettingsMobileNumberSave,
          etNotificationsSettingsMobileNumberEdit, tvInlineMsg);
    }
    // Turns the int id into its resource name; a missing save button gives a message ending in
    // id/btn_notifications_settings_mobile_number_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
