/*
 * Binds the report_checks_row_item layout: a LinearLayout root with an arrow image, a
 * RelativeLayout, a nested LinearLayout and four payment text views. inflate builds the tree and
 * calls bind. bind finds the seven ids in order and either returns a binding with every view set
 * or throws naming the first id missing.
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

public final class ReportChecksRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared as a RelativeLayout, so the view carrying ll_checks_report_row_item must be one;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llChecksReportRowItem;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CustomTextView tvPaymentAmount;

  @NonNull
  public final CustomTextView tvPaymentDate;

  @NonNull
  public final CustomTextView tvPaymentMethod;

  @NonNull
  public final CustomTextView tvPaymentPendingStatus;

  /**
   * Four CustomTextView parameters follow one another. Their order must match the call in bind,
   * since a swap compiles and shows, for example, the date in the amount view.
   */
  private ReportChecksRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout llChecksReportRowItem,
      @NonNull LinearLayout llRight, @NonNull CustomTextView tvPaymentAmount,
      @NonNull CustomTextView tvPaymentDate, @NonNull CustomTextView tvPaymentMethod,
      @NonNull CustomTextView tvPaymentPendingStatus) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.llChecksReportRowItem = llChecksReportRowItem;
    this.llRight = llRight;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentPendingStatus = tvPaymentPendingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportChecksRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, which leaves the root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportChecksRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the row root. The optional addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_checks_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportChecksRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error. If tv_payment_date and tv_payment_method are both missing, the
    // block breaks at tv_payment_date with id still set to it.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_checks_report_row_item;
      RelativeLayout llChecksReportRowItem = ViewBindings.findChildViewById(rootView, id);
      if (llChecksReportRowItem == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      CustomTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      CustomTextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      CustomTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_pending_status;
      CustomTextView tvPaymentPendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPendingStatus == null) {
        break missingId;
      }

      return new ReportChecksRowItemBinding((LinearLayout) rootView, ivRightArrow,
          llChecksReportRowItem, llRight, tvPaymentAmount, tvPaymentDate, tvPaymentMethod,
          tvPaymentPendingStatus);
    }
    // getResourceName yields the package-qualified name, for example one ending in
    // id/tv_payment_pending_status when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
