/*
 * Wraps the fragment_home layout, which combines a swipe-to-refresh container, a ComposeView and
 * three included layouts plus the shared header. Callers get an instance from inflate or bind.
 * bind resolves each child by id in order, binds each included layout to its own binding type, and
 * either returns the filled binding or throws naming the first missing id.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Together with noPermissionsLayout, recentTrans and header, this field holds a nested binding
   * for an included layout rather than a View, so child views are reached through it.
   */
  @NonNull
  public final HomeBalancesBinding balances;

  /**
   * Only the reference is held; nothing here sets Compose content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ContactTcsLayoutBinding noPermissionsLayout;

  @NonNull
  public final RecentTransactionsBinding recentTrans;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull HomeBalancesBinding balances,
      @NonNull ComposeView composeView, @NonNull SwipeRefreshLayout container,
      @NonNull HeaderWithBackBinding header, @NonNull ContactTcsLayoutBinding noPermissionsLayout,
      @NonNull RecentTransactionsBinding recentTrans) {
    this.rootView = rootView;
    this.balances = balances;
    this.composeView = composeView;
    this.container = container;
    this.header = header;
    this.noPermissionsLayout = noPermissionsLayout;
    this.recentTrans = recentTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects;
    // the parent, if any, only supplies layout params, and a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves the first missing id for the message
    // below. For example, a layout without container would pass balances and compose_view and then
    // report container.
    missingId: {
      id = R.id.balances;
      View balances = ViewBindings.findChildViewById(rootView, id);
      if (balances == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root is found, so an exception from its bind
      // propagates before later ids are looked up.
      HomeBalancesBinding bindingBalances = HomeBalancesBinding.bind(balances);

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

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
      HeaderWithBackBinding bindingHeader = HeaderWithBackBinding.bind(header);

      id = R.id.no_permissions_layout;
      View noPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsLayout == null) {
        break missingId;
      }
      ContactTcsLayoutBinding bindingNoPermissionsLayout = ContactTcsLayoutBinding.bind(noPermissionsLayout);

      id = R.id.recent_trans;
      View recentTrans = ViewBindings.findChildViewById(rootView, id);
      if (recentTrans == null) {
        break missingId;
      }
      RecentTransactionsBinding bindingRecentTrans = RecentTransactionsBinding.bind(recentTrans);

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentHomeBinding((LinearLayout) rootView, bindingBalances, composeView,
          container, bindingHeader, bindingNoPermissionsLayout, bindingRecentTrans);
    }
    // getResourceName gives the id's full package:type/entry name, which is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
