/*
 * Binds the include_issue_check_two layout to eight views: four CustomEditText inputs and their
 * four CustomTextView labels, all under a LinearLayout root. Both inflate methods end in bind.
 * bind checks the ids in a fixed order and builds the binding only after all eight are found. The
 * first missing one stops the search and is reported by its resource name in a
 * NullPointerException.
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

/**
 * Holds direct references into one inflated tree. Keeping a binding alive also keeps its whole
 * view tree reachable.
 */
public final class IncludeIssueCheckTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etIssueCheckDriverInfo;

  @NonNull
  public final CustomEditText etIssueCheckLocation;

  @NonNull
  public final CustomEditText etIssueCheckPurpose;

  /**
   * Paired with the label tvIssueToLbl. The other three inputs follow the et and tv naming pattern
   * with matching suffixes.
   */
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

  /**
   * Reached only from bind after every lookup succeeded, which is why each parameter can be marked
   * NonNull.
   */
  private IncludeIssueCheckTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etIssueCheckDriverInfo, @NonNull CustomEditText etIssueCheckLocation,
      @NonNull CustomEditText etIssueCheckPurpose, @NonNull CustomEditText etIssueTo,
      @NonNull CustomTextView tvIssueCheckDriverInfo,
      @NonNull CustomTextView tvIssueCheckLocation, @NonNull CustomTextView tvIssueCheckPurpose,
      @NonNull CustomTextView tvIssueToLbl) {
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

  /**
   * Returns the LinearLayout root, the view a caller adds to a container or passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIssueCheckTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView below runs only when attachToParent is true. With a null parent that path throws
   * NullPointerException, so passing null is valid only together with false.
   */
  @NonNull
  public static IncludeIssueCheckTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // left to the next step so that this call returns the root.
    View root = inflater.inflate(R.layout.include_issue_check_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first absent id in field order. Later views are not inspected, so fixing one
   * missing id can reveal another on the next run.
   */
  @NonNull
  public static IncludeIssueCheckTwoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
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
      // This is the last lookup. Reaching past it means all eight views exist and the constructor
      // call below cannot receive a null.
      CustomTextView tvIssueToLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueToLbl == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element is one. Another root type throws
      // ClassCastException here.
      return new IncludeIssueCheckTwoBinding((LinearLayout) rootView, etIssueCheckDriverInfo,
          etIssueCheckLocation, etIssueCheckPurpose, etIssueTo, tvIssueCheckDriverInfo,
          tvIssueCheckLocation, tvIssueCheckPurpose, tvIssueToLbl);
    }
    // For example, if et_issue_to is the first id not found, id still equals R.id.et_issue_to, and
    // getResourceName supplies the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
