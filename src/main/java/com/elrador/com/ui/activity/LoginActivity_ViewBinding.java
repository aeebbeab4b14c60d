/*
 * Looks up LoginActivity's views, stores them in its fields, and sets debounced click listeners
 * that call its handlers. It keeps each clicked view so that unbind can remove the listener and
 * clear the fields. Construct it after the layout is set, and unbind it once.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for LoginActivity: it looks up the annotated views on the window's decor view
 * and wires the debounced click handlers.
 */
public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners.
   */
  private View viewRlLogin;

  private View viewTvLoginPinlogin;

  private View viewBtnLogin;

  private View viewTvLoginContactTcs;

  private View viewTvForgotPassword;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // rl_login fills the mainLayout field and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'mainLayout' and method 'onChecksMainLayout'");
    target.mainLayout = view;
    viewRlLogin = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecksMainLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pinlogin, "field 'tvPinLogin' and method 'onPinLoginClick'");
    // castView throws if the view at tv_login_pinlogin is not a TextView.
    target.tvPinLogin = Utils.castView(view, R.id.tv_login_pinlogin, "field 'tvPinLogin'", TextView.class);
    viewTvLoginPinlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinLoginClick(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btn_login has no field and is used only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_contact_tcs, "method 'onContactTcsClick'");
    viewTvLoginContactTcs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactTcsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordClick'");
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvPinLogin = null;
    target.etUsername = null;
    target.etPassword = null;

    // Removing the listeners stops these views from calling into an activity whose fields are now
    // null.
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewTvLoginPinlogin.setOnClickListener(null);
    viewTvLoginPinlogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLoginContactTcs.setOnClickListener(null);
    viewTvLoginContactTcs = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
  }
}
