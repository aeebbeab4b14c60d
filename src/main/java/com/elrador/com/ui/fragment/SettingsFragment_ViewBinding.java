/*
 * Connects SettingsFragment to its inflated layout: the constructor finds each bound view under
 * source and assigns it to the matching fragment field. It also attaches listeners that forward
 * taps to onHomeClick, registerUnregisterPIN, resetPassword and onNotificationSetting, and a long
 * press to toggleHiddenInfo. Views carrying a listener are also stored here so unbind can detach
 * them. unbind works once: it nulls the fragment's fields and removes the listeners, and a second
 * call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  private SettingsFragment target;

  /**
   * This field and the four below hold the views that received a listener, so unbind can remove
   * each listener again.
   */
  private View view2131362178;

  private View view2131362812;

  private View view2131362811;

  private View view2131362810;

  private View view2131362640;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Views without a handler are only looked up and assigned; if one is missing, the raised error
    // quotes the description string.
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // For a view that also has a handler, the view is found once, cast to the field type, kept,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131362178 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_pin, "field 'mTvSeetingPin' and method 'registerUnregisterPIN'");
    target.mTvSeetingPin = Utils.castView(view, R.id.tv_setting_pin, "field 'mTvSeetingPin'", TextView.class);
    view2131362812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUnregisterPIN();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_password, "field 'mTvResetPsd' and method 'resetPassword'");
    target.mTvResetPsd = Utils.castView(view, R.id.tv_setting_password, "field 'mTvResetPsd'", TextView.class);
    view2131362811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_notification, "field 'mImgReceiveNotification' and method 'onNotificationSetting'");
    target.mImgReceiveNotification = Utils.castView(view, R.id.tv_setting_notification, "field 'mImgReceiveNotification'", TextView.class);
    view2131362810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSetting();
      }
    });
    target.mTvHiddenInfo = Utils.findRequiredViewAsType(source, R.id.tv_hidden_info, "field 'mTvHiddenInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_version, "field 'mTvAppVersion' and method 'toggleHiddenInfo'");
    target.mTvAppVersion = Utils.castView(view, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    view2131362640 = view;
    // The long press uses a plain listener and returns toggleHiddenInfo's result, which marks the
    // press as handled.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.toggleHiddenInfo();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A repeated unbind throws rather than passing silently over already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mTvSeetingPin = null;
    target.mTvResetPsd = null;
    target.mImgReceiveNotification = null;
    target.mTvHiddenInfo = null;
    target.mTvAppVersion = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment
    // through target.
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362812.setOnClickListener(null);
    view2131362812 = null;
    view2131362811.setOnClickListener(null);
    view2131362811 = null;
    view2131362810.setOnClickListener(null);
    view2131362810 = null;
    view2131362640.setOnLongClickListener(null);
    view2131362640 = null;
  }
}
