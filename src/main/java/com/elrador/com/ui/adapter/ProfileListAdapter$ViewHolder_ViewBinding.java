/*
 * Connects the four views of a profile list row to ProfileListAdapter.ViewHolder fields and
 * releases them on unbind. The constructor looks up each id in the inflated row and stops with an
 * exception on the first one that is missing or of the wrong type.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ProfileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileListAdapter.ViewHolder target;

  public ProfileListAdapter$ViewHolder_ViewBinding(ProfileListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.lv_item_profile_header, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.lv_item_profile_sub_text, "field 'txtDesc'", TextView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_tab_notification, "field 'notificationCount'", TextView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.ic_mail_outline, "field 'notificationIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.notificationCount = null;
    target.notificationIcon = null;
  }
}
