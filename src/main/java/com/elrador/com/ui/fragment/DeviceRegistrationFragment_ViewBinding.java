/*
 * Binds four of DeviceRegistrationFragment's header and email views by id and wires the
 * maybe-later and email-now buttons to the fragment's click methods through debouncing listeners.
 * The button views are kept in fields so unbind can remove their listeners. unbind also nulls the
 * fragment's fields and the target, and throws if it is called again.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class DeviceRegistrationFragment_ViewBinding implements Unbinder {
  private DeviceRegistrationFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment itself has no field for either
   * button.
   */
  private View viewMaybeLater;

  private View viewEmailNow;

  public DeviceRegistrationFragment_ViewBinding(final DeviceRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // so construction fails fast on a mismatched layout.
    target.txtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'txtHeaderLabel'", TextView.class);
    target.imgHeaderBack = Utils.findRequiredViewAsType(source, R.id.img_header_back, "field 'imgHeaderBack'", ImageView.class);
    target.imgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.img_header_filter, "field 'imgHeaderFilter'", ImageView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.device_reg_email, "field 'tvEmailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_reg_maybe_later_btn, "method 'onMaybeLaterClick'");
    viewMaybeLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because the fragment's handler takes no arguments.
        target.onMaybeLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_reg_email_now_btn, "method 'onEmailLinkNowClick'");
    viewEmailNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLinkNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRegistrationFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderLabel = null;
    target.imgHeaderBack = null;
    target.imgHeaderFilter = null;
    target.tvEmailId = null;

    viewMaybeLater.setOnClickListener(null);
    viewMaybeLater = null;
    viewEmailNow.setOnClickListener(null);
    viewEmailNow = null;
  }
}
