/*
 * Gives callers typed references to the views of the fragment_recent_transcation layout: a
 * SwipeRefreshLayout, a ListView, a CustomTextView and the header as a nested
 * HeaderWithBackBinding. inflate creates the layout and passes its root to bind. bind resolves the
 * four ids in order and builds the instance only if all are present; otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentRecentTranscationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * A plain ListView here; the view with id lv_transaction_list in this layout has to be a
   * ListView or a subclass, since bind's assignment casts it.
   */
  @NonNull
  public final ListView lvTransactionList;

  @NonNull
  public final CustomTextView tvNoItemMessage;

  private FragmentRecentTranscationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
      @NonNull ListView lvTransactionList, @NonNull CustomTextView tvNoItemMessage) {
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
  public static FragmentRecentTranscationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentTranscationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentTranscationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss; if tv_no_item_message alone is missing, the three earlier
    // lookups succeed and id then holds R.id.tv_no_item_message for the message.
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
      ListView lvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionList == null) {
        break missingId;
      }

      id = R.id.tv_no_item_message;
      CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemMessage == null) {
        break missingId;
      }

      return new FragmentRecentTranscationBinding((LinearLayout) rootView, container, binding_header,
          lvTransactionList, tvNoItemMessage);
    }
    // Uses the resource name instead of the raw integer, so the message identifies the missing
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
