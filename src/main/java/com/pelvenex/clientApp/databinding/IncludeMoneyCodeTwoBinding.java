/*
 * Holds typed references to the eight views of the include_money_code_two layout under a
 * LinearLayout root: four CustomEditText inputs and four CustomTextView labels. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks each child up by id, and the private
 * constructor only runs once all eight are found, so every public field is non-null after
 * construction. The fields are final, so the references stay fixed for the life of the binding.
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

import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class IncludeMoneyCodeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etIssueCheckDriverInfo;

  @NonNull
  public final CustomEditText etIssueCheckLocation;

  @NonNull
  public final CustomEditText etIssueCheckPurpose;

  @NonNull
  public final CustomEditText etIssueTo;

  @NonNull
  public final CustomTextView tvIssueCheckDriverInfo;

  @NonNull
  public final CustomTextView tvIssueCheckLocation;

  @NonNull
  public final CustomTextView tvIssueCheckPurpose;

  @NonNull
  public final CustomTextView tvIssueToLbl;

  private IncludeMoneyCodeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etIssueCheckDriverInfo, @NonNull CustomEditText etIssueCheckLocation,
      @NonNull CustomEditText etIssueCheckPurpose, @NonNull CustomEditText etIssueTo,
      @NonNull CustomTextView tvIssueCheckDriverInfo,
      @NonNull CustomTextView tvIssueCheckLocation,
      @NonNull CustomTextView tvIssueCheckPurpose, @NonNull CustomTextView tvIssueToLbl) {
    this.rootView = rootView;
    this.etIssueCheckDriverInfo = etIssueCheckDriverInfo;
    this.etIssueCheckLocation = etIssueCheckLocation;
    this.etIssueCheckPurpose = etIssueCheckPurpose;
    this.etIssueTo = etIssueTo;
    this.tvIssueCheckDriverInfo = tvIssueCheckDriverInfo;
    this.tvIssueCheckLocation = tvIssueCheckLocation;
    this.tvIssueCheckPurpose = tvIssueCheckPurpose;
    this.tvIssueToLbl = tvIssueToLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoneyCodeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoneyCodeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; the parent is still given so the
    // root's layout params are built for that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_money_code_two, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoneyCodeTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the view id that was not found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.et_issue_check_driver_info;
      CustomEditText etIssueCheckDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckDriverInfo == null) {
        break missingId;
      }

      id = R.id.et_issue_check_location;
      CustomEditText etIssueCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckLocation == null) {
        break missingId;
      }

      id = R.id.et_issue_check_purpose;
      CustomEditText etIssueCheckPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckPurpose == null) {
        break missingId;
      }

      id = R.id.et_issue_to;
      CustomEditText etIssueTo = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTo == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_driver_info;
      CustomTextView tvIssueCheckDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_location;
      CustomTextView tvIssueCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckLocation == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_purpose;
      CustomTextView tvIssueCheckPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckPurpose == null) {
        break missingId;
      }

      id = R.id.tv_issue_to_lbl;
      CustomTextView tvIssueToLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueToLbl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type fails here with a
      // ClassCastException rather than the missing-view message.
      return new IncludeMoneyCodeTwoBinding((LinearLayout) rootView, etIssueCheckDriverInfo,
          etIssueCheckLocation, etIssueCheckPurpose, etIssueTo, tvIssueCheckDriverInfo,
          tvIssueCheckLocation, tvIssueCheckPurpose, tvIssueToLbl);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name, so a missing et_issue_to gives a message ending in id/et_issue_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
