/*
 * Wraps an inflated check-detail layout, whose root must be a ScrollView, and keeps direct
 * references to 30 views found inside it. Callers can then fill these views without looking them
 * up again. Both inflate methods inflate R.layout.transaction_detail_check and pass the root to
 * bind. bind finds every required view by id and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing id. To wrap a view
 * tree that already exists, call bind directly. All fields are final and set once in the private
 * constructor, so a binding always refers to one fixed view tree.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Binds the views of R.layout.transaction_detail_check, the check block included as check_layout
 * by the check, transaction and rejected-transaction detail layouts. Every field is required.
 */
public final class TransactionDetailCheckBinding implements ViewBinding {
  /**
   * The layout's root. bind gets it by casting the view it was given, so getRoot returns the same
   * object the caller passed in or inflated.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The line fields are typed only as View, so bind accepts a view of any class under these ids;
   * it still requires each one to exist.
   */
  @NonNull
  public final View lineAboveDraft;

  @NonNull
  public final View lineAboveFee;

  @NonNull
  public final View lineBelowFourth;

  @NonNull
  public final View lineBelowIssueLocation;

  @NonNull
  public final View lineBelowIssuedBy;

  @NonNull
  public final View lineBelowPurpose;

  /**
   * The rl fields are RelativeLayouts. If the view under one of these ids is some other class, its
   * lookup in bind throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RelativeLayout rlCheckAccountNoHeading;

  @NonNull
  public final RelativeLayout rlCheckDraft;

  @NonNull
  public final RelativeLayout rlCheckTotalFees;

  @NonNull
  public final RelativeLayout rlFourthOption;

  @NonNull
  public final RelativeLayout rlIssueLocation;

  @NonNull
  public final RelativeLayout rlIssuedBy;

  @NonNull
  public final RelativeLayout rlPurpose;

  /**
   * The CustomTextView fields are final and set once in the constructor, so they keep pointing at
   * the views of the tree that was bound.
   */
  @NonNull
  public final CustomTextView tvAdditionalHeading;

  @NonNull
  public final CustomTextView tvCheckAccountNoLbl;

  @NonNull
  public final CustomTextView tvCheckAmtLbl;

  @NonNull
  public final CustomTextView tvCheckAmtValue;

  @NonNull
  public final CustomTextView tvCheckDraftValue;

  @NonNull
  public final CustomTextView tvCheckIssueDate;

  @NonNull
  public final CustomTextView tvCheckIssuedLbl;

  @NonNull
  public final CustomTextView tvCheckTotalAmtValue;

  @NonNull
  public final CustomTextView tvCheckTotalFeesValue;

  @NonNull
  public final CustomTextView tvFourthLabel;

  @NonNull
  public final CustomTextView tvFourthValue;

  @NonNull
  public final CustomTextView tvIssueLocationLbl;

  @NonNull
  public final CustomTextView tvIssueLocationValue;

  @NonNull
  public final CustomTextView tvIssuedByLbl;

  @NonNull
  public final CustomTextView tvIssuedByValue;

  @NonNull
  public final CustomTextView tvPurposeLbl;

  @NonNull
  public final CustomTextView tvPurposeValue;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null; the constructor itself does no checks.
   */
  private TransactionDetailCheckBinding(@NonNull ScrollView rootView, @NonNull View lineAboveDraft,
      @NonNull View lineAboveFee, @NonNull View lineBelowFourth,
      @NonNull View lineBelowIssueLocation, @NonNull View lineBelowIssuedBy,
      @NonNull View lineBelowPurpose, @NonNull RelativeLayout rlCheckAccountNoHeading,
      @NonNull RelativeLayout rlCheckDraft, @NonNull RelativeLayout rlCheckTotalFees,
      @NonNull RelativeLayout rlFourthOption, @NonNull RelativeLayout rlIssueLocation,
      @NonNull RelativeLayout rlIssuedBy, @NonNull RelativeLayout rlPurpose,
      @NonNull CustomTextView tvAdditionalHeading, @NonNull CustomTextView tvCheckAccountNoLbl,
      @NonNull CustomTextView tvCheckAmtLbl, @NonNull CustomTextView tvCheckAmtValue,
      @NonNull CustomTextView tvCheckDraftValue, @NonNull CustomTextView tvCheckIssueDate,
      @NonNull CustomTextView tvCheckIssuedLbl, @NonNull CustomTextView tvCheckTotalAmtValue,
      @NonNull CustomTextView tvCheckTotalFeesValue, @NonNull CustomTextView tvFourthLabel,
      @NonNull CustomTextView tvFourthValue, @NonNull CustomTextView tvIssueLocationLbl,
      @NonNull CustomTextView tvIssueLocationValue, @NonNull CustomTextView tvIssuedByLbl,
      @NonNull CustomTextView tvIssuedByValue, @NonNull CustomTextView tvPurposeLbl,
      @NonNull CustomTextView tvPurposeValue) {
    this.rootView = rootView;
    this.lineAboveDraft = lineAboveDraft;
    this.lineAboveFee = lineAboveFee;
    this.lineBelowFourth = lineBelowFourth;
    this.lineBelowIssueLocation = lineBelowIssueLocation;
    this.lineBelowIssuedBy = lineBelowIssuedBy;
    this.lineBelowPurpose = lineBelowPurpose;
    this.rlCheckAccountNoHeading = rlCheckAccountNoHeading;
    this.rlCheckDraft = rlCheckDraft;
    this.rlCheckTotalFees = rlCheckTotalFees;
    this.rlFourthOption = rlFourthOption;
    this.rlIssueLocation = rlIssueLocation;
    this.rlIssuedBy = rlIssuedBy;
    this.rlPurpose = rlPurpose;
    this.tvAdditionalHeading = tvAdditionalHeading;
    this.tvCheckAccountNoLbl = tvCheckAccountNoLbl;
    this.tvCheckAmtLbl = tvCheckAmtLbl;
    this.tvCheckAmtValue = tvCheckAmtValue;
    this.tvCheckDraftValue = tvCheckDraftValue;
    this.tvCheckIssueDate = tvCheckIssueDate;
    this.tvCheckIssuedLbl = tvCheckIssuedLbl;
    this.tvCheckTotalAmtValue = tvCheckTotalAmtValue;
    this.tvCheckTotalFeesValue = tvCheckTotalFeesValue;
    this.tvFourthLabel = tvFourthLabel;
    this.tvFourthValue = tvFourthValue;
    this.tvIssueLocationLbl = tvIssueLocationLbl;
    this.tvIssueLocationValue = tvIssueLocationValue;
    this.tvIssuedByLbl = tvIssuedByLbl;
    this.tvIssuedByValue = tvIssuedByValue;
    this.tvPurposeLbl = tvPurposeLbl;
    this.tvPurposeValue = tvPurposeValue;
  }

  /**
   * Meets the ViewBinding contract by returning the ScrollView root that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static TransactionDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static TransactionDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated for it, but attachToRoot is false. With
    // true, LayoutInflater would return the parent instead of the inflated view, and bind needs
    // the inflated root.
    View root = inflater.inflate(R.layout.transaction_detail_check, parent, false);
    // Attaching here adds root as the last child of parent, then binds the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: a break leaves it with id still set to the view that was not found. Reaching
    // the return inside means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so the order of these steps decides which view is
      // reported when several are absent. For example, if both line_above_draft and rl_purpose are
      // missing, only line_above_draft is named.
      id = R.id.line_above_draft;
      View lineAboveDraft = ViewBindings.findChildViewById(rootView, id);
      if (lineAboveDraft == null) {
        break missingId;
      }

      // Every following step repeats this pattern; only the id and the declared variable type
      // change.
      id = R.id.line_above_fee;
      View lineAboveFee = ViewBindings.findChildViewById(rootView, id);
      if (lineAboveFee == null) {
        break missingId;
      }

      id = R.id.line_below_fourth;
      View lineBelowFourth = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowFourth == null) {
        break missingId;
      }

      id = R.id.line_below_issue_location;
      View lineBelowIssueLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowIssueLocation == null) {
        break missingId;
      }

      id = R.id.line_below_issued_by;
      View lineBelowIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowIssuedBy == null) {
        break missingId;
      }

      id = R.id.line_below_purpose;
      View lineBelowPurpose = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPurpose == null) {
        break missingId;
      }

      id = R.id.rl_check_account_no_heading;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment,
      // before the null check.
      RelativeLayout rlCheckAccountNoHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckAccountNoHeading == null) {
        break missingId;
      }

      id = R.id.rl_check_draft;
      RelativeLayout rlCheckDraft = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckDraft == null) {
        break missingId;
      }

      id = R.id.rl_check_total_fees;
      RelativeLayout rlCheckTotalFees = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckTotalFees == null) {
        break missingId;
      }

      id = R.id.rl_fourth_option;
      RelativeLayout rlFourthOption = ViewBindings.findChildViewById(rootView, id);
      if (rlFourthOption == null) {
        break missingId;
      }

      id = R.id.rl_issue_location;
      RelativeLayout rlIssueLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlIssueLocation == null) {
        break missingId;
      }

      id = R.id.rl_issued_by;
      RelativeLayout rlIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (rlIssuedBy == null) {
        break missingId;
      }

      id = R.id.rl_purpose;
      RelativeLayout rlPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rlPurpose == null) {
        break missingId;
      }

      // From here on, each result is cast to CustomTextView at assignment.
      id = R.id.tv_additional_heading;
      CustomTextView tvAdditionalHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalHeading == null) {
        break missingId;
      }

      id = R.id.tv_check_account_no_lbl;
      CustomTextView tvCheckAccountNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAccountNoLbl == null) {
        break missingId;
      }

      id = R.id.tv_check_amt_lbl;
      CustomTextView tvCheckAmtLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAmtLbl == null) {
        break missingId;
      }

      id = R.id.tv_check_amt_value;
      CustomTextView tvCheckAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_check_draft_value;
      CustomTextView tvCheckDraftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDraftValue == null) {
        break missingId;
      }

      id = R.id.tv_check_issue_date;
      CustomTextView tvCheckIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_check_issued_lbl;
      CustomTextView tvCheckIssuedLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIssuedLbl == null) {
        break missingId;
      }

      id = R.id.tv_check_total_amt_value;
      CustomTextView tvCheckTotalAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTotalAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_check_total_fees_value;
      CustomTextView tvCheckTotalFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTotalFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_fourth_label;
      CustomTextView tvFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthLabel == null) {
        break missingId;
      }

      id = R.id.tv_fourth_value;
      CustomTextView tvFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthValue == null) {
        break missingId;
      }

      id = R.id.tv_issue_location_lbl;
      CustomTextView tvIssueLocationLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueLocationLbl == null) {
        break missingId;
      }

      id = R.id.tv_issue_location_value;
      CustomTextView tvIssueLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_issued_by_lbl;
      CustomTextView tvIssuedByLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedByLbl == null) {
        break missingId;
      }

      id = R.id.tv_issued_by_value;
      CustomTextView tvIssuedByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedByValue == null) {
        break missingId;
      }

      id = R.id.tv_purpose_lbl;
      CustomTextView tvPurposeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeLbl == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all 30 views are known to be non-null.
      id = R.id.tv_purpose_value;
      CustomTextView tvPurposeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeValue == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a ScrollView fails here with ClassCastException
      // even after all 30 views were found.
      return new TransactionDetailCheckBinding((ScrollView) rootView, lineAboveDraft, lineAboveFee,
          lineBelowFourth, lineBelowIssueLocation, lineBelowIssuedBy, lineBelowPurpose,
          rlCheckAccountNoHeading, rlCheckDraft, rlCheckTotalFees, rlFourthOption, rlIssueLocation,
          rlIssuedBy, rlPurpose, tvAdditionalHeading, tvCheckAccountNoLbl, tvCheckAmtLbl,
          tvCheckAmtValue, tvCheckDraftValue, tvCheckIssueDate, tvCheckIssuedLbl,
          tvCheckTotalAmtValue, tvCheckTotalFeesValue, tvFourthLabel, tvFourthValue,
          tvIssueLocationLbl, tvIssueLocationValue, tvIssuedByLbl, tvIssuedByValue, tvPurposeLbl,
          tvPurposeValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, and itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind or inflate get no compile-time signal;
    // a layout missing any required view fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
