/*
 * Wraps an inflated transaction-list layout and holds typed references to its root RelativeLayout
 * and seven child views, so callers need no per-view lookups. Both inflate overloads build the
 * hierarchy from the layout resource and pass the result to bind. Bind resolves each child by ID
 * and nests the header's own binding. All fields are final and set once in the private
 * constructor, so an instance exists only after every required view was found.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentTodaysTranscationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final View lineBelowAddrs;

  @NonNull
  public final ListView lvTransactionList;

  @NonNull
  public final RelativeLayout rlAddrs;

  @NonNull
  public final CustomTextView tvTodayDate;

  @NonNull
  public final CustomTextView tvTotalAmountOwed;

  private FragmentTodaysTranscationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
      @NonNull View lineBelowAddrs, @NonNull ListView lvTransactionList,
      @NonNull RelativeLayout rlAddrs, @NonNull CustomTextView tvTodayDate,
      @NonNull CustomTextView tvTotalAmountOwed) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.lineBelowAddrs = lineBelowAddrs;
    this.lvTransactionList = lvTransactionList;
    this.rlAddrs = rlAddrs;
    this.tvTodayDate = tvTodayDate;
    this.tvTotalAmountOwed = tvTotalAmountOwed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaysTranscationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaysTranscationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the view handed to bind is
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_todays_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaysTranscationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container;
      SwipeRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header's root is found here; resolving the children inside it is left to
      // HeaderWithBackBinding.bind.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.line_below_addrs;
      View lineBelowAddrs = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowAddrs == null) {
        break missingId;
      }

      id = R.id.lv_transaction_list;
      ListView lvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionList == null) {
        break missingId;
      }

      id = R.id.rl_addrs;
      RelativeLayout rlAddrs = ViewBindings.findChildViewById(rootView, id);
      if (rlAddrs == null) {
        break missingId;
      }

      id = R.id.tv_today_date;
      CustomTextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_owed;
      CustomTextView tvTotalAmountOwed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountOwed == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentTodaysTranscationBinding((RelativeLayout) rootView, container,
          binding_header, lineBelowAddrs, lvTransactionList, rlAddrs, tvTodayDate,
          tvTotalAmountOwed);
    }
    // Each failed lookup breaks out right after setting id, so id still holds the ID that was not
    // found. For example, a missing tv_today_date produces its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
