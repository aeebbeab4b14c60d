/*
 * Binds the fragment_notification layout: a LinearLayout root holding a footer text view, a header
 * exposed as a nested HeaderWithBackBinding, and a RecyclerView. inflate builds the tree and hands
 * it to bind, which checks the three children in order and throws an exception naming the first id
 * it cannot find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView footerNoItems;

  /**
   * A nested binding built from the view found under R.id.header, not that view itself. Its inner
   * views are reached through this object.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final RecyclerView lvNotifications;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView footerNoItems, @NonNull HeaderWithBackBinding header,
      @NonNull RecyclerView lvNotifications) {
    this.rootView = rootView;
    this.footerNoItems = footerNoItems;
    this.header = header;
    this.lvNotifications = lvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied; pass a parent to the other
    // overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; the parent, if given, only
    // shapes layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footer_no_items;
      CustomTextView footerNoItems = ViewBindings.findChildViewById(rootView, id);
      if (footerNoItems == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and then wrapped. The wrapping runs before
      // lv_notifications is checked, so a missing list is still reported under its own id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.lv_notifications;
      RecyclerView lvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lvNotifications == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which matches the type getRoot
      // returns.
      return new FragmentNotificationBinding((LinearLayout) rootView, footerNoItems,
          binding_header, lvNotifications);
    }
    // The id still holds the value from the failed lookup, so its resource name tells which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
