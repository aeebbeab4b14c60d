/*
 * Binds the reset_pwd_dialog layout: two buttons, one edit field and one text view inside a
 * ScrollView root. Callers use inflate for a fresh tree or bind for one they already have. Either
 * way, bind must find all four children by id before a holder exists, and a missing one aborts
 * with a NullPointerException naming that id.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ResetPwdDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText etCurrentPwd;

  @NonNull
  public final CustomTextView tvResetIncorrectPwdMsg;

  private ResetPwdDialogBinding(@NonNull ScrollView rootView, @NonNull CustomButton btnCancel,
      @NonNull CustomButton btnSubmit, @NonNull CustomEditText etCurrentPwd,
      @NonNull CustomTextView tvResetIncorrectPwdMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCurrentPwd = etCurrentPwd;
    this.tvResetIncorrectPwdMsg = tvResetIncorrectPwdMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself, which bind needs;
    // attachment, when asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_cancel, btn_submit, et_current_pwd, tv_reset_incorrect_pwd_msg; id keeps
    // the value set just before the failing lookup, so with both buttons present and the edit
    // field absent the message names et_current_pwd.
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_current_pwd;
      CustomEditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.tv_reset_incorrect_pwd_msg;
      CustomTextView tvResetIncorrectPwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResetIncorrectPwdMsg == null) {
        break missingId;
      }

      return new ResetPwdDialogBinding((ScrollView) rootView, btnCancel, btnSubmit, etCurrentPwd,
          tvResetIncorrectPwdMsg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
