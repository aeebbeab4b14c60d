/*
 * Connects ResetPasswordWithOTPActivity to its layout: it looks up each view by id, stores it in
 * the activity's fields and sends submit-button clicks to onReset through a debouncing listener.
 * unbind clears those fields and the click listener, and it works once per binding object.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ResetPasswordWithOTPActivity_ViewBinding implements Unbinder {
  private ResetPasswordWithOTPActivity target;

  private View mSubmitView;

  public ResetPasswordWithOTPActivity_ViewBinding(ResetPasswordWithOTPActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordWithOTPActivity_ViewBinding(final ResetPasswordWithOTPActivity target,
      View source) {
    this.target = target;

    View view;
    target.mETNewPassword = Utils.findRequiredViewAsType(source, R.id.et_enter_new_pwd, "field 'mETNewPassword'", EditText.class);
    target.mETConformPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'mETConformPassword'", EditText.class);
    // The button is found once as a plain View so the same reference serves the typed field, the
    // click listener and mSubmitView, which unbind needs.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBSubmit' and method 'onReset'");
    target.mBSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_main_reset_password, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordWithOTPActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETNewPassword = null;
    target.mETConformPassword = null;
    target.mBSubmit = null;
    target.mRootView = null;

    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
