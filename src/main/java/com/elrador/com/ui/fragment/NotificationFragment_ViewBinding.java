/*
 * Binds the notification-list screen: header layout, title, back icon, a RecyclerView and an
 * empty-state TextView. Only the back icon gets a click listener, which calls the fragment's back
 * handler. unbind nulls the five fragment fields and detaches that one listener, and it throws if
 * called twice.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View viewHeaderBack;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'rlHeader'", RelativeLayout.class);
    target.txtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'txtHeaderLable'", TextView.class);
    // The description quotes the method name exactly as it is declared on the fragment; the same
    // name is called below.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onBackClick$app_prod'");
    target.imgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'imgHeaderBack'", ImageView.class);
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick$app_prod();
      }
    });
    // The RecyclerView and the footer_no_items text are bound as plain fields with no listeners.
    target.lvNotifications = Utils.findRequiredViewAsType(source, R.id.lv_notifications, "field 'lvNotifications'", RecyclerView.class);
    target.txtNoNotifications = Utils.findRequiredViewAsType(source, R.id.footer_no_items, "field 'txtNoNotifications'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // target is null once unbinding has happened, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.txtHeaderLable = null;
    target.imgHeaderBack = null;
    target.lvNotifications = null;
    target.txtNoNotifications = null;

    // This is the only listener to release.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
