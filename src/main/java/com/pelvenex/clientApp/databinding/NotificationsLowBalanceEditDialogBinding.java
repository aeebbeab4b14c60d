/*
 * Binds the notifications_low_balance_edit_dialog layout, whose root is a ScrollView, to final
 * fields for two CustomButton views and one CustomEditText. inflate loads the layout and hands it
 * to bind, which resolves the cancel button, the save button and the edit field in that order and
 * throws at the first that is absent. The private constructor is only reached once all three are
 * found, so each public field is non-null.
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
import com.pelvenex.clientApp.R;

public final class NotificationsLowBalanceEditDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnNotificationsSettingsLowBalanceCancel;

  @NonNull
  public final CustomButton btnNotificationsSettingsLowBalanceSave;

  @NonNull
  public final CustomEditText etNotificationsSettingsLowBalanceEdit;

  private NotificationsLowBalanceEditDialogBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnNotificationsSettingsLowBalanceCancel,
      @NonNull CustomButton btnNotificationsSettingsLowBalanceSave,
      @NonNull CustomEditText etNotificationsSettingsLowBalanceEdit) {
    this.rootView = rootView;
    this.btnNotificationsSettingsLowBalanceCancel = btnNotificationsSettingsLowBalanceCancel;
    this.btnNotificationsSettingsLowBalanceSave = btnNotificationsSettingsLowBalanceSave;
    this.etNotificationsSettingsLowBalanceEdit = etNotificationsSettingsLowBalanceEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLowBalanceEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsLowBalanceEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the next step attaches only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.notifications_low_balance_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLowBalanceEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that a break leaves it on the view that was not found.
    missingId: {
      id = R.id.btn_notifications_settings_low_balance_cancel;
      CustomButton btnNotificationsSettingsLowBalanceCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationsSettingsLowBalanceCancel == null) {
        break missingId;
      }

      id = R.id.btn_notifications_settings_low_balance_save;
      CustomButton btnNotificationsSettingsLowBalanceSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationsSettingsLowBalanceSave == null) {
        break missingId;
      }

      id = R.id.et_notifications_settings_low_balance_edit;
      CustomEditText etNotificationsSettingsLowBalanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (etNotificationsSettingsLowBalanceEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new NotificationsLowBalanceEditDialogBinding((ScrollView) rootView,
          btnNotificationsSettingsLowBalanceCancel, btnNotificationsSettingsLowBalanceSave,
          etNotificationsSettingsLowBalanceEdit);
    }
    // Turns the failed id into its resource name and throws, so a layout missing a required view
    // fails at bind time rather than on later use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
