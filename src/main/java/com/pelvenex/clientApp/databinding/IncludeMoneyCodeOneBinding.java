/*
 * Binds the include_money_code_one layout to seven typed views under a LinearLayout root. It looks
 * up the same ids, with the same types and in the same order, as IncludeIssueCheckOneBinding, so
 * this layout must define every one of them. inflate creates the view tree and bind resolves the
 * children. Construction happens only when all seven views are found; otherwise bind throws,
 * naming the first missing id.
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

import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Fields are final and are filled once through the private constructor from views that bind has
 * already null-checked.
 */
public final class IncludeMoneyCodeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomTextView, so the view under et_issue_check_account_number in this layout
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView etIssueCheckAccountNumber;

  @NonNull
  public final CustomEditText etIssueCheckAmount;

  @NonNull
  public final CustomAutoCompleteTextView etIssueCheckCardNumber;

  @NonNull
  public final CustomEditText etIssueCheckDraft;

  @NonNull
  public final CustomTextView tvIssueCheckAmount;

  @NonNull
  public final CustomTextView tvIssueCheckCardNumber;

  @NonNull
  public final CustomTextView tvIssueCheckDraft;

  private IncludeMoneyCodeOneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView etIssueCheckAccountNumber, @NonNull CustomEditText etIssueCheckAmount,
      @NonNull CustomAutoCompleteTextView etIssueCheckCardNumber,
      @NonNull CustomEditText etIssueCheckDraft, @NonNull CustomTextView tvIssueCheckAmount,
      @NonNull CustomTextView tvIssueCheckCardNumber, @NonNull CustomTextView tvIssueCheckDraft) {
    this.rootView = rootView;
    this.etIssueCheckAccountNumber = etIssueCheckAccountNumber;
    this.etIssueCheckAmount = etIssueCheckAmount;
    this.etIssueCheckCardNumber = etIssueCheckCardNumber;
    this.etIssueCheckDraft = etIssueCheckDraft;
    this.tvIssueCheckAmount = tvIssueCheckAmount;
    this.tvIssueCheckCardNumber = tvIssueCheckCardNumber;
    this.tvIssueCheckDraft = tvIssueCheckDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoneyCodeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Otherwise addView is called on null
   * and throws.
   */
  @NonNull
  public static IncludeMoneyCodeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the inflater returns the root rather than the
    // parent, and bind gets the view whose children it must search.
    View root = inflater.inflate(R.layout.include_money_code_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups share one id variable, so whichever lookup fails last wrote the id that the error
   * path reports.
   */
  @NonNull
  public static IncludeMoneyCodeOneBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The lookup searches rootView's children and their descendants but never rootView itself,
      // so the root cannot stand in for this id.
      id = R.id.et_issue_check_account_number;
      CustomTextView etIssueCheckAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_issue_check_amount;
      CustomEditText etIssueCheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckAmount == null) {
        break missingId;
      }

      id = R.id.et_issue_check_card_number;
      CustomAutoCompleteTextView etIssueCheckCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckCardNumber == null) {
        break missingId;
      }

      id = R.id.et_issue_check_draft;
      CustomEditText etIssueCheckDraft = ViewBindings.findChildViewById(rootView, id);
      if (etIssueCheckDraft == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_amount;
      CustomTextView tvIssueCheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckAmount == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_card_number;
      CustomTextView tvIssueCheckCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_issue_check_draft;
      CustomTextView tvIssueCheckDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCheckDraft == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters. Several neighbours share the type
      // CustomTextView, so a swap would compile and bind the wrong views.
      return new IncludeMoneyCodeOneBinding((LinearLayout) rootView, etIssueCheckAccountNumber,
          etIssueCheckAmount, etIssueCheckCardNumber, etIssueCheckDraft, tvIssueCheckAmount,
          tvIssueCheckCardNumber, tvIssueCheckDraft);
    }
    // For example, if only tv_issue_check_draft is missing, the first six lookups succeed, id ends
    // as R.id.tv_issue_check_draft, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
