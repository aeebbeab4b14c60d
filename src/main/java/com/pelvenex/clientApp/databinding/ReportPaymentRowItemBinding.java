/*
 * Gives typed access to the three text views of the report_payment_row_item layout. Both inflate
 * overloads end in bind, which finds each child by id and builds the holder only when all three
 * exist, and otherwise throws. getRoot hands back the LinearLayout at the top of that tree.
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

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ReportPaymentRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvPaymentAmount;

  @NonNull
  public final CustomTextView tvPaymentDate;

  @NonNull
  public final CustomTextView tvPaymentMethod;

  private ReportPaymentRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvPaymentAmount, @NonNull CustomTextView tvPaymentDate,
      @NonNull CustomTextView tvPaymentMethod) {
    this.rootView = rootView;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPaymentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root receives no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPaymentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here with attachToRoot false lets the inflater size the root for that
    // parent without adding it; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.report_payment_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPaymentRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first absent view; if only
    // tv_payment_date is missing, the amount lookup passes and the message names the date id.
    missingId: {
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

      return new ReportPaymentRowItemBinding((LinearLayout) rootView, tvPaymentAmount, tvPaymentDate,
          tvPaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
