/*
 * Wraps the login layout R.layout.activity_login and holds typed references to its views, so
 * callers avoid repeated id lookups. Either inflate overload inflates the layout and passes the
 * result to bind. bind finds each child by id, stops at the first required one that is absent, and
 * otherwise builds the instance through the private constructor. bind can also be called directly
 * on a view that is already inflated. Fields are final and set once, so the binding reflects the
 * view tree as it was at bind time.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same View object that was given to bind, cast to ScrollView. getRoot returns it so
   * a caller can place the screen in a window or parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnLogin;

  /**
   * This is the only nullable field. bind does not check it, so callers must test for null before
   * using it.
   */
  @Nullable
  public final TextView centerPoint;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etUsername;

  @NonNull
  public final LinearLayout llLoginBottomBtn;

  @NonNull
  public final ImageView loginTitleLogo;

  /**
   * It is declared as a plain View rather than a specific widget class, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View rlLogin;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final CustomTextView tvLoginContactTcs;

  @NonNull
  public final CustomTextView tvLoginPinlogin;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CustomButton btnLogin,
      @Nullable TextView centerPoint, @NonNull CustomEditText etPassword,
      @NonNull CustomEditText etUsername, @NonNull LinearLayout llLoginBottomBtn,
      @NonNull ImageView loginTitleLogo, @NonNull View rlLogin,
      @NonNull CustomTextView tvForgotPassword, @NonNull CustomTextView tvLoginContactTcs,
      @NonNull CustomTextView tvLoginPinlogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.centerPoint = centerPoint;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llLoginBottomBtn = llLoginBottomBtn;
    this.loginTitleLogo = loginTitleLogo;
    this.rlLogin = rlLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginContactTcs = tvLoginContactTcs;
    this.tvLoginPinlogin = tvLoginPinlogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout attributes are not resolved against any container,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root's layout params come from the
    // parent, while attaching stays under this method's control. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups, so a layout missing a required id fails here. By then any
    // addView has already attached the root.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_login;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView centerPoint = ViewBindings.findChildViewById(rootView, R.id.center_point);

      id = R.id.et_password;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      CustomEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_login_bottom_btn;
      LinearLayout llLoginBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBottomBtn == null) {
        break missingId;
      }

      id = R.id.login_title_logo;
      ImageView loginTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleLogo == null) {
        break missingId;
      }

      id = R.id.rl_login;
      View rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      CustomTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_contact_tcs;
      CustomTextView tvLoginContactTcs = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContactTcs == null) {
        break missingId;
      }

      id = R.id.tv_login_pinlogin;
      CustomTextView tvLoginPinlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPinlogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, centerPoint, etPassword,
          etUsername, llLoginBottomBtn, loginTitleLogo, rlLogin, tvForgotPassword,
          tvLoginContactTcs, tvLoginPinlogin);
    }
    // This resolves the last id assigned before the break. For example, if btn_login and
    // et_password were found but et_username was not, it resolves R.id.et_username. The optional
    // center_point lookup never changes id, so its absence can never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
