/*
 * Attaches a ChooseNotificationAdapter.ViewHolder to the views of one row. The constructor finds
 * the name text and the selection image inside the source view and assigns them to the holder's
 * fields, and unbind() clears those fields again.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ChooseNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseNotificationAdapter.ViewHolder target;

  @UiThread
  public ChooseNotificationAdapter$ViewHolder_ViewBinding(ChooseNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tTVName = Utils.findRequiredViewAsType(source, R.id.tv_notifications_text_type, "field 'tTVName'", TextView.class);
    target.tTVSelected = Utils.findRequiredViewAsType(source, R.id.iv_notifications_text_type, "field 'tTVSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNotificationAdapter.ViewHolder target = this.target;
    // A binding can be released only once. The target is nulled before the fields, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTVName = null;
    target.tTVSelected = null;
  }
}
