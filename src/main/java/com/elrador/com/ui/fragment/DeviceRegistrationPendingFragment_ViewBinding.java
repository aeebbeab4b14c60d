/*
 * Binds DeviceRegistrationPendingFragment's header label, back and filter icons, and email text
 * view by id. It then sets debouncing click listeners on the done button and the resend view,
 * which call onDoneClick and onClickHereClick. Both click views are stored in fields so that
 * unbind can clear their listeners along with the fragment's view fields. unbind must run only
 * once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class DeviceRegistrationPendingFragment_ViewBinding implements Unbinder {
  private DeviceRegistrationPendingFragment target;

  /**
   * Stored for unbind only; the fragment has no matching field.
   */
  private View viewDone;

  private View viewResend;

  public DeviceRegistrationPendingFragment_ViewBinding(
      final DeviceRegistrationPendingFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'txtHeaderLabel'", TextView.class);
    target.imgHeaderBack = Utils.findRequiredViewAsType(source, R.id.img_header_back, "field 'imgHeaderBack'", ImageView.class);
    target.imgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.img_header_filter, "field 'imgHeaderFilter'", ImageView.class);
    // The email view uses the device_pending_reg_email id, so this binding fits only a layout
    // containing that id; a missing id throws at construction.
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.device_pending_reg_email, "field 'tvEmailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_pending_reg_done_btn, "method 'onDoneClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // The resend view is routed to onClickHereClick, so the handler name differs from the id;
    // search by id when tracing this click.
    view = Utils.findRequiredView(source, R.id.device_pending_reg_resend, "method 'onClickHereClick'");
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHereClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRegistrationPendingFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderLabel = null;
    target.imgHeaderBack = null;
    target.imgHeaderFilter = null;
    target.tvEmailId = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
  }
}
