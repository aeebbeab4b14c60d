/*
 * Ties the views of one layout to typed, non-null fields, so callers reach them without their own
 * lookups. A caller either uses an inflate method, which builds the view tree and hands its root
 * to bind, or calls bind directly on a tree that already exists. bind looks up each required child
 * by id in a fixed order and stops at the first one missing. It then throws an exception naming
 * that id. Instances are created only inside bind, and every field is assigned once in the private
 * constructor, so a binding never holds a null view.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentCardManagementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root view
   * to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final GridView gvCardList;

  /**
   * Holds the object HeaderWithBackBinding.bind returned for the header view, not the header view
   * itself.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomTextView tvActive;

  @NonNull
  public final CustomTextView tvInactive;

  @NonNull
  public final CustomTextView tvNoCardMessage;

  private FragmentCardManagementBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout container, @NonNull GridView gvCardList,
      @NonNull HeaderWithBackBinding header, @NonNull CustomTextView tvActive,
      @NonNull CustomTextView tvInactive, @NonNull CustomTextView tvNoCardMessage) {
    this.rootView = rootView;
    this.container = container;
    this.gvCardList = gvCardList;
    this.header = header;
    this.tvActive = tvActive;
    this.tvInactive = tvInactive;
    this.tvNoCardMessage = tvNoCardMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than the parent, which bind needs; the parent still supplies layout params for that root.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardManagementBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    // Any break leaves the block with id still holding the failed lookup's id, skipping the
    // constructor and falling through to the throw below.
    missingId: {
      id = R.id.container;
      SwipeRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gv_card_list;
      GridView gvCardList = ViewBindings.findChildViewById(rootView, id);
      if (gvCardList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // Lookups run in this fixed order, so if tv_active and tv_inactive were both absent, the
      // exception would name only tv_active.
      id = R.id.tv_active;
      CustomTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      CustomTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_no_card_message;
      CustomTextView tvNoCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new FragmentCardManagementBinding((LinearLayout) rootView, container, gvCardList,
          binding_header, tvActive, tvInactive, tvNoCardMessage);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
