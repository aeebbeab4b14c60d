/*
 * Holds typed references to the views of the fragment_issue_check layout, so callers can use
 * fields instead of looking views up by id. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each required child by id, wraps the included header in its own
 * HeaderWithBackBinding, and hands everything to the private constructor. Instances never change
 * after construction, and every field points into the tree that getRoot returns.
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

public final class FragmentIssueCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnIssueCheck;

  @NonNull
  public final CustomButton btnIssueCheckClear;

  @NonNull
  public final CustomButton btnViewIssuedChecks;

  /**
   * This is the binding for the included header layout rather than a plain view, so the header's
   * own children are reached through this object.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final LinearLayout mainLl;

  private FragmentIssueCheckBinding(@NonNull LinearLayout rootView,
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
  public static FragmentIssueCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root,
    // and attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_issue_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueCheckBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, a layout that lacks main_ll passes the first four checks and exits with
    // id equal to R.id.main_ll.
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
      // This runs only after the header view has been found, and any exception from
      // HeaderWithBackBinding.bind propagates as it is rather than through the missing-id message
      // below.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws a ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentIssueCheckBinding((LinearLayout) rootView, btnIssueCheck,
          btnIssueCheckClear, btnViewIssuedChecks, binding_header, mainLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/main_ll instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
