/*
 * Gives typed access to the fragment_manage_cash layout: the header include plus three buttons.
 * The inflate overloads create the tree and call bind, which checks the header and then each
 * button in order. bind stops at the first id it cannot find and throws with that id's resource
 * name, otherwise it constructs the binding. The result holds only final references into the view
 * tree that getRoot exposes, a LinearLayout.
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

public final class FragmentManageCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding of the included header, not a plain View.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomButton manageCashIssueChecksBtn;

  @NonNull
  public final CustomButton manageCashMoneyCodesBtn;

  @NonNull
  public final CustomButton manageCashOneTimeCashBtn;

  private FragmentManageCashBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull CustomButton manageCashIssueChecksBtn,
      @NonNull CustomButton manageCashMoneyCodesBtn, @NonNull CustomButton manageCashOneTimeCashBtn) {
    this.rootView = rootView;
    this.header = header;
    this.manageCashIssueChecksBtn = manageCashIssueChecksBtn;
    this.manageCashMoneyCodesBtn = manageCashMoneyCodesBtn;
    this.manageCashOneTimeCashBtn = manageCashOneTimeCashBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. A true attachToParent adds
    // the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCashBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Lookups run in this order: header, then the issue-checks, money-codes and one-time-cash
    // buttons. A break carries the id of whichever failed first, so a layout missing the
    // money-codes and one-time-cash buttons reports manage_cash_money_codes_btn.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs right after the header view is found, before any button is checked.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.manage_cash_issue_checks_btn;
      CustomButton manageCashIssueChecksBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageCashIssueChecksBtn == null) {
        break missingId;
      }

      id = R.id.manage_cash_money_codes_btn;
      CustomButton manageCashMoneyCodesBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageCashMoneyCodesBtn == null) {
        break missingId;
      }

      id = R.id.manage_cash_one_time_cash_btn;
      CustomButton manageCashOneTimeCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageCashOneTimeCashBtn == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws a ClassCastException otherwise, though
      // only after every lookup has passed.
      return new FragmentManageCashBinding((LinearLayout) rootView, binding_header,
          manageCashIssueChecksBtn, manageCashMoneyCodesBtn, manageCashOneTimeCashBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
