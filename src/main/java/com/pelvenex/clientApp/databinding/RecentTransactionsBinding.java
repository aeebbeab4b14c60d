/*
 * Binds the recent_transactions layout: a LinearLayout root holding a nested LinearLayout, a
 * RelativeLayout header and two CustomTextView children. inflate produces the tree and calls bind,
 * which resolves the four ids in order and returns the complete binding or throws naming the first
 * one missing.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class RecentTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the root's type but is looked up by id, so it is the view carrying
   * R.id.recent_transaction; getRoot returns the layout's top view instead.
   */
  @NonNull
  public final LinearLayout recentTransaction;

  @NonNull
  public final RelativeLayout rlRecentTransHeader;

  @NonNull
  public final CustomTextView tvArrowIcon;

  @NonNull
  public final CustomTextView tvMessage;

  private RecentTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentTransaction, @NonNull RelativeLayout rlRecentTransHeader,
      @NonNull CustomTextView tvArrowIcon, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.recentTransaction = recentTransaction;
    this.rlRecentTransHeader = rlRecentTransHeader;
    this.tvArrowIcon = tvArrowIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params. Attaching by addView afterwards keeps root
    // pointing at the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.recent_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the error path below knows which of the four views
    // was absent.
    missingId: {
      id = R.id.recent_transaction;
      LinearLayout recentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (recentTransaction == null) {
        break missingId;
      }

      id = R.id.rl_recent_trans_header;
      RelativeLayout rlRecentTransHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRecentTransHeader == null) {
        break missingId;
      }

      id = R.id.tv_arrow_icon;
      CustomTextView tvArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RecentTransactionsBinding((LinearLayout) rootView, recentTransaction,
          rlRecentTransHeader, tvArrowIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
