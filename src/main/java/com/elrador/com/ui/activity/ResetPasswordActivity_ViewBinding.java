/*
 * Connects ResetPasswordActivity to its layout. The constructor finds the two password fields,
 * both buttons and the root layout by id, stores them in the activity's fields, and routes button
 * clicks to onReset and onCancel. unbind clears those fields and listeners, and it can succeed
 * only once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Holds the button views so unbind can detach their click listeners.
   */
  private View view2131361948;

  private View view2131361947;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mETNewPassword = Utils.findRequiredViewAsType(source, R.id.et_enter_new_pwd, "field 'mETNewPassword'", EditText.class);
    target.mETConformPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'mETConformPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pin_ask_yes, "field 'nBReset' and method 'onReset'");
    target.nBReset = Utils.castView(view, R.id.btn_pin_ask_yes, "field 'nBReset'", Button.class);
    view2131361948 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // onReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pin_ask_no, "field 'mBCancel' and method 'onCancel'");
    target.mBCancel = Utils.castView(view, R.id.btn_pin_ask_no, "field 'mBCancel'", Button.class);
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_main_reset_password, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETNewPassword = null;
    target.mETConformPassword = null;
    target.nBReset = null;
    target.mBCancel = null;
    target.mRootView = null;

    view2131361948.setOnClickListener(null);
    view2131361948 = null;
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
  }
}
