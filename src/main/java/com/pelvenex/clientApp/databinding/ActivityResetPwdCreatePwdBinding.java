/*
 * Binds the ScrollView root of the activity_reset_pwd_create_pwd layout and its five required
 * children: two buttons, two text inputs and an inner LinearLayout. inflate loads the layout and
 * hands the root to bind. bind looks up each child in the order the fields are declared and passes
 * them to the private constructor. The first id it cannot find ends the lookup with a
 * NullPointerException that names it. The fields never change after construction.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.pelvenex.clientApp.R;

public final class ActivityResetPwdCreatePwdBinding implements ViewBinding {
  /**
   * The root must be a ScrollView because bind casts it to that class. llMainResetPassword is a
   * LinearLayout, so it is always a different view from the root and never the root itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnPinAskNo;

  @NonNull
  public final CustomButton btnPinAskYes;

  @NonNull
  public final CustomEditText etConfirmNewPwd;

  @NonNull
  public final CustomEditText etEnterNewPwd;

  @NonNull
  public final LinearLayout llMainResetPassword;

  /**
   * The two CustomButton parameters share a type, and so do the two CustomEditText parameters, so
   * a swapped argument in bind would compile and silently bind the wrong view.
   */
  private ActivityResetPwdCreatePwdBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnPinAskNo, @NonNull CustomButton btnPinAskYes,
      @NonNull CustomEditText etConfirmNewPwd, @NonNull CustomEditText etEnterNewPwd,
      @NonNull LinearLayout llMainResetPassword) {
    this.rootView = rootView;
    this.btnPinAskNo = btnPinAskNo;
    this.btnPinAskYes = btnPinAskYes;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etEnterNewPwd = etEnterNewPwd;
    this.llMainResetPassword = llMainResetPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdCreatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the root gets layout parameters for it. When attachToParent is true,
   * the root is added with addView, so a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivityResetPwdCreatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd_create_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdCreatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, id keeps the failed id. For example, if et_enter_new_pwd is absent, both buttons
    // and et_confirm_new_pwd have already been found and the message names et_enter_new_pwd.
    missingId: {
      id = R.id.btn_pin_ask_no;
      CustomButton btnPinAskNo = ViewBindings.findChildViewById(rootView, id);
      if (btnPinAskNo == null) {
        break missingId;
      }

      id = R.id.btn_pin_ask_yes;
      CustomButton btnPinAskYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPinAskYes == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_pwd;
      CustomEditText etConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.et_enter_new_pwd;
      CustomEditText etEnterNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etEnterNewPwd == null) {
        break missingId;
      }

      id = R.id.ll_main_reset_password;
      LinearLayout llMainResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llMainResetPassword == null) {
        break missingId;
      }

      return new ActivityResetPwdCreatePwdBinding((ScrollView) rootView, btnPinAskNo,
          btnPinAskYes, etConfirmNewPwd, etEnterNewPwd, llMainResetPassword);
    }
    // The id is turned into its resource name only on the failure path, so successful binds never
    // pay for the string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
