/*
 * Holds typed references into the report_statements_row_item layout: an arrow image, a
 * LinearLayout and two text views under a RelativeLayout root. inflate creates the tree and
 * delegates to bind, which resolves the four children by id in a fixed order. It builds the holder
 * only if none is missing, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ReportStatementsRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CustomTextView tvStatementPeriodDate;

  @NonNull
  public final CustomTextView tvTotalOwedAmount;

  private ReportStatementsRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llRight,
      @NonNull CustomTextView tvStatementPeriodDate, @NonNull CustomTextView tvTotalOwedAmount) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.llRight = llRight;
    this.tvStatementPeriodDate = tvStatementPeriodDate;
    this.tvTotalOwedAmount = tvTotalOwedAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportStatementsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot to a container itself for it to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportStatementsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_statements_row_item, parent, false);
    // The view is added only after inflation with attachToRoot false, so the returned root is the
    // inflated row rather than the parent; a null parent with true here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportStatementsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_right_arrow, ll_right, tv_statement_period_date, tv_total_owed_amount; when
    // both text views are absent, only tv_statement_period_date is reported because the first
    // break ends the block.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_statement_period_date;
      CustomTextView tvStatementPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementPeriodDate == null) {
        break missingId;
      }

      id = R.id.tv_total_owed_amount;
      CustomTextView tvTotalOwedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOwedAmount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even when all
      // four children were found.
      return new ReportStatementsRowItemBinding((RelativeLayout) rootView, ivRightArrow, llRight,
          tvStatementPeriodDate, tvTotalOwedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
