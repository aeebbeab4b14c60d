/*
 * Binds the statement transactions layout: a SwipeRefreshLayout container, a header, an address
 * block with a divider below it, a transaction ListView, and three text views for the date range
 * and the total owed. inflate builds the tree from R.layout.fragment_statement_transcation and
 * calls bind. bind resolves the eight ids in field order and stops at the first absent one,
 * throwing with its resource name. A returned instance therefore always holds all eight views.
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

public final class FragmentStatementTranscationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The pull-to-refresh container is a child found by id, not the root; the root is the separate
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final View lineBelowAddrs;

  @NonNull
  public final ListView lvTransactionList;

  /**
   * Also a RelativeLayout like the root, but a distinct nested view resolved by its own id,
   * rl_addrs.
   */
  @NonNull
  public final RelativeLayout rlAddrs;

  @NonNull
  public final CustomTextView tvFromDate;

  @NonNull
  public final CustomTextView tvToDate;

  @NonNull
  public final CustomTextView tvTotalAmountOwed;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private FragmentStatementTranscationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
      @NonNull View lineBelowAddrs, @NonNull ListView lvTransactionList,
      @NonNull RelativeLayout rlAddrs, @NonNull CustomTextView tvFromDate,
      @NonNull CustomTextView tvToDate, @NonNull CustomTextView tvTotalAmountOwed) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.lineBelowAddrs = lineBelowAddrs;
    this.lvTransactionList = lvTransactionList;
    this.rlAddrs = rlAddrs;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.tvTotalAmountOwed = tvTotalAmountOwed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementTranscationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementTranscationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps the spelling transcation, matching the class name, so both must change
    // together if the layout file is renamed.
    View root = inflater.inflate(R.layout.fragment_statement_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementTranscationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // container is checked first, so a layout missing both container and header reports container.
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
      // The included header gets its own binding here; if any lookup after this point fails, that
      // binding is discarded along with the rest.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.line_below_addrs;
      View lineBelowAddrs = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowAddrs == null) {
        break missingId;
      }

      id = R.id.lv_transaction_list;
      // A ListView lookup, so the view with id lv_transaction_list must be a ListView or a
      // subclass, or the assignment throws ClassCastException before the null check.
      ListView lvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionList == null) {
        break missingId;
      }

      id = R.id.rl_addrs;
      RelativeLayout rlAddrs = ViewBindings.findChildViewById(rootView, id);
      if (rlAddrs == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      CustomTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_owed;
      CustomTextView tvTotalAmountOwed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountOwed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // eight lookups succeeded.
      return new FragmentStatementTranscationBinding((RelativeLayout) rootView, container,
          binding_header, lineBelowAddrs, lvTransactionList, rlAddrs, tvFromDate, tvToDate,
          tvTotalAmountOwed);
    }
    // The message text is "Missing required view with ID: " followed by the resource name, such as
    // one ending in id/tv_total_amount_owed when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
