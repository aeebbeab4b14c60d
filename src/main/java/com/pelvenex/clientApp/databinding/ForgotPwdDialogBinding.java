/*
 * Binds the forgot_pwd_dialog layout, rooted in a ScrollView, to two buttons, an email input and a
 * message text view, so dialog code can read the input and wire the buttons without its own
 * lookups. The inflate methods create the tree and hand it to bind. Bind checks the four children
 * in the order cancel, submit, email, message and throws on the first absent one, so a returned
 * binding always has every field non-null.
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

public final class ForgotPwdDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText etCurrentEmail;

  @NonNull
  public final CustomTextView tvForgotIncorrectEmailMsg;

  /**
   * Private; only bind creates instances, and only after all four lookups have succeeded.
   */
  private ForgotPwdDialogBinding(@NonNull ScrollView rootView, @NonNull CustomButton btnCancel,
      @NonNull CustomButton btnSubmit, @NonNull CustomEditText etCurrentEmail,
      @NonNull CustomTextView tvForgotIncorrectEmailMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCurrentEmail = etCurrentEmail;
    this.tvForgotIncorrectEmailMsg = tvForgotIncorrectEmailMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the view when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.forgot_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPwdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this labeled block name exactly which view
    // was not found.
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

      id = R.id.et_current_email;
      CustomEditText etCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgot_incorrect_email_msg;
      CustomTextView tvForgotIncorrectEmailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotIncorrectEmailMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even though all four
      // children were found.
      return new ForgotPwdDialogBinding((ScrollView) rootView, btnCancel, btnSubmit, etCurrentEmail,
          tvForgotIncorrectEmailMsg);
    }
    // Reached only through break, with id holding the first missing view. For example, a layout
    // that has both buttons but lacks et_current_email fails here naming et_current_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
