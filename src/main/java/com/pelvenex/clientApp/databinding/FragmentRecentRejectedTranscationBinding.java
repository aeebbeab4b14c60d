/*
 * Gives callers typed references to the four child views of the
 * fragment_recent_rejected_transcation layout: a SwipeRefreshLayout, the header as a nested
 * HeaderWithBackBinding, a GridViewWithHeaderAndFooter and a CustomTextView. inflate builds the
 * layout and hands its root to bind. bind returns an instance only when all four ids resolve and
 * otherwise throws NullPointerException naming the first missing one.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.elrador.com.ui.customview.GridViewWithHeaderAndFooter;
import com.pelvenex.clientApp.R;

public final class FragmentRecentRejectedTranscationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * Typed GridViewWithHeaderAndFooter, so the view with id lv_transaction_list in this layout must
   * be of that class; any other class fails the assignment cast in bind.
   */
  @NonNull
  public final GridViewWithHeaderAndFooter lvTransactionList;

  @NonNull
  public final CustomTextView tvNoItemMessage;

  private FragmentRecentRejectedTranscationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
      @NonNull GridViewWithHeaderAndFooter lvTransactionList,
      @NonNull CustomTextView tvNoItemMessage) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.lvTransactionList = lvTransactionList;
    this.tvNoItemMessage = tvNoItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentRejectedTranscationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentRejectedTranscationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind; attaching,
    // which needs a non-null parent, is then done by hand.
    View root = inflater.inflate(R.layout.fragment_recent_rejected_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentRejectedTranscationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any miss breaks to the throw with id still set, so with container found but header absent
    // the message names header.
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
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.lv_transaction_list;
      GridViewWithHeaderAndFooter lvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionList == null) {
        break missingId;
      }

      id = R.id.tv_no_item_message;
      CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemMessage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast can still fail with
      // ClassCastException if the layout root is another type.
      return new FragmentRecentRejectedTranscationBinding((LinearLayout) rootView, container,
          binding_header, lvTransactionList, tvNoItemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
