/*
 * Binds the row views of ManageNotificationAdapter.ViewHolder to their layout ids and later clears
 * them. The constructor looks up each of the seven views in the inflated row by id, checks its
 * type and stores it on the holder. unbind then nulls the same seven fields, so the holder no
 * longer refers to the row's views.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ManageNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageNotificationAdapter.ViewHolder target;

  public ManageNotificationAdapter$ViewHolder_ViewBinding(ManageNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type, so the row layout must contain all seven ids.
    target.tNotificationTypeCheck = Utils.findRequiredViewAsType(source, R.id.iv_notification_check, "field 'tNotificationTypeCheck'", ImageView.class);
    target.tNotificationName = Utils.findRequiredViewAsType(source, R.id.tv_notifications_lbl, "field 'tNotificationName'", TextView.class);
    target.tNotificationValue = Utils.findRequiredViewAsType(source, R.id.tv_notifications_value, "field 'tNotificationValue'", TextView.class);
    target.tNotificationNone = Utils.findRequiredViewAsType(source, R.id.tv_notifications_type_lbl, "field 'tNotificationNone'", TextView.class);
    target.tNotificationTypeMail = Utils.findRequiredViewAsType(source, R.id.tv_notifications_type_mail, "field 'tNotificationTypeMail'", ImageView.class);
    target.tNotificationTypeText = Utils.findRequiredViewAsType(source, R.id.tv_notifications_type_text, "field 'tNotificationTypeText'", ImageView.class);
    target.tNotificationTypePush = Utils.findRequiredViewAsType(source, R.id.tv_notifications_type_notification, "field 'tNotificationTypePush'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageNotificationAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tNotificationTypeCheck = null;
    target.tNotificationName = null;
    target.tNotificationValue = null;
    target.tNotificationNone = null;
    target.tNotificationTypeMail = null;
    target.tNotificationTypeText = null;
    target.tNotificationTypePush = null;
  }
}
