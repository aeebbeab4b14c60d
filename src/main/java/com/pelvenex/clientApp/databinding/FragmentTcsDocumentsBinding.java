/*
 * Binds the documents-list screen layout to three references: a nested header binding, a ListView,
 * and a text view for an empty-list message. It follows the same inflate-then-bind path as
 * FragmentStopDetailsBinding, with lookups in a fixed order and the first missing id reported
 * through a NullPointerException.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentTcsDocumentsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ListView lvTcsDocumentsList;

  @NonNull
  public final CustomTextView tvNoItemMessage;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private FragmentTcsDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull ListView lvTcsDocumentsList,
      @NonNull CustomTextView tvNoItemMessage) {
    this.rootView = rootView;
    this.header = header;
    this.lvTcsDocumentsList = lvTcsDocumentsList;
    this.tvNoItemMessage = tvNoItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTcsDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for LayoutParams and attaches only when attachToParent is
   * true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentTcsDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tcs_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTcsDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks the header, then the list, then the message view; the id stored just before the
    // failing lookup is the one reported. None of the three is optional.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are resolved by HeaderWithBackBinding.bind, not by this method.
      HeaderWithBackBinding headerBinding = HeaderWithBackBinding.bind(header);

      id = R.id.lv_tcs_documents_list;
      ListView lvTcsDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (lvTcsDocumentsList == null) {
        break missingId;
      }

      id = R.id.tv_no_item_message;
      CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemMessage == null) {
        break missingId;
      }

      return new FragmentTcsDocumentsBinding((LinearLayout) rootView, headerBinding,
          lvTcsDocumentsList, tvNoItemMessage);
    }
    // Builds the package:id/entry name for the message; for example, it ends in
    // id/lv_tcs_documents_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
