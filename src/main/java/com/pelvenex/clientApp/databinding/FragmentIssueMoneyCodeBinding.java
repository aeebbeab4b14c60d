/*
 * Binds the fragment_issue_money_code layout to typed fields. It looks up the same five ids as
 * FragmentIssueCheckBinding (three buttons, the header include and main_ll) in the same order, but
 * inflates a different layout file. inflate creates the tree and calls bind, and bind either
 * returns an immutable binding rooted at a LinearLayout or throws on the first id it cannot find.
 * Field names follow the ids, so the button fields carry the check names even in this layout.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.pelvenex.clientApp.R;

public final class FragmentIssueMoneyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnIssueCheck;

  @NonNull
  public final CustomButton btnIssueCheckClear;

  @NonNull
  public final CustomButton btnViewIssuedChecks;

  /**
   * This holds the header include wrapped in its own binding.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * This is a LinearLayout inside the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout mainLl;

  private FragmentIssueMoneyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnIssueCheck, @NonNull CustomButton btnIssueCheckClear,
      @NonNull CustomButton btnViewIssuedChecks, @NonNull HeaderWithBackBinding header,
      @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.btnIssueCheck = btnIssueCheck;
    this.btnIssueCheckClear = btnIssueCheckClear;
    this.btnViewIssuedChecks = btnViewIssuedChecks;
    this.header = header;
    this.mainLl = mainLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueMoneyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueMoneyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params at this step, and attaching is deferred to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_issue_money_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueMoneyCodeBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // All five lookups share this block, and a break skips straight to the throw with id still set
    // to the failing view. For example, if btn_issue_check_clear is missing, only btn_issue_check
    // has been found and the message names btn_issue_check_clear.
    missingId: {
      id = R.id.btn_issue_check;
      CustomButton btnIssueCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueCheck == null) {
        break missingId;
      }

      id = R.id.btn_issue_check_clear;
      CustomButton btnIssueCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueCheckClear == null) {
        break missingId;
      }

      id = R.id.btn_view_issued_checks;
      CustomButton btnViewIssuedChecks = ViewBindings.findChildViewById(rootView, id);
      if (btnViewIssuedChecks == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created as soon as the header is found, before main_ll is checked,
      // so a layout missing main_ll still runs HeaderWithBackBinding.bind first.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup, and any other root type throws a
      // ClassCastException.
      return new FragmentIssueMoneyCodeBinding((LinearLayout) rootView, btnIssueCheck,
          btnIssueCheckClear, btnViewIssuedChecks, binding_header, mainLl);
    }
    // Converts the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
