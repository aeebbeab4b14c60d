/*
 * Binds the list_item_rejected_trans layout, whose LinearLayout root holds a nested LinearLayout
 * and four CustomTextView fields, to final typed references. Both inflate overloads inflate the
 * layout and pass the result to bind, which resolves the five children by id and only then
 * constructs the binding, so no field is ever null.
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

public final class ListItemRejectedTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container, not the root; it is found by id like the text views, while the root is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final CustomTextView tvCardNo;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvErrorDes;

  @NonNull
  public final CustomTextView tvStopName;

  private ListItemRejectedTransBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompanyName, @NonNull CustomTextView tvCardNo,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvErrorDes,
      @NonNull CustomTextView tvStopName) {
    this.rootView = rootView;
    this.llCompanyName = llCompanyName;
    this.tvCardNo = tvCardNo;
    this.tvDate = tvDate;
    this.tvErrorDes = tvErrorDes;
    this.tvStopName = tvStopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRejectedTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRejectedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.list_item_rejected_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRejectedTransBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, ll_company_name first and tv_stop_name last; if
    // several views are absent, only the first one in that order is reported.
    missingId: {
      id = R.id.ll_company_name;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      CustomTextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_error_des;
      CustomTextView tvErrorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDes == null) {
        break missingId;
      }

      id = R.id.tv_stop_name;
      CustomTextView tvStopName = ViewBindings.findChildViewById(rootView, id);
      if (tvStopName == null) {
        break missingId;
      }

      return new ListItemRejectedTransBinding((LinearLayout) rootView, llCompanyName, tvCardNo,
          tvDate, tvErrorDes, tvStopName);
    }
    // id still holds the view that broke out of the block, and its full resource name is put in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
