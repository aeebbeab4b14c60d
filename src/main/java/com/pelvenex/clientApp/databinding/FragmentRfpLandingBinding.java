/*
 * Binds the request landing layout, which holds three ComposeView hosts and an included header.
 * Views are looked up in the order banner, confirmation dialog, header, main compose view. The
 * first one that is absent ends the lookup and produces an exception naming its id, so an instance
 * exists only when all four were found. The inflate overloads inflate
 * R.layout.fragment_rfp_landing and delegate to bind.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentRfpLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bannerComposeView;

  @NonNull
  public final ComposeView confirmNavigationDialog;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ComposeView rfpComposeView;

  private FragmentRfpLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bannerComposeView, @NonNull ComposeView confirmNavigationDialog,
      @NonNull HeaderWithBackBinding header, @NonNull ComposeView rfpComposeView) {
    this.rootView = rootView;
    this.bannerComposeView = bannerComposeView;
    this.confirmNavigationDialog = confirmNavigationDialog;
    this.header = header;
    this.rfpComposeView = rfpComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfpLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfpLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching is decided by the flag below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_rfp_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfpLandingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of these checks fixes which id is reported when several are missing: with both
    // banner_compose_view and rfp_compose_view absent, the message names banner_compose_view.
    missingId: {
      id = R.id.banner_compose_view;
      ComposeView bannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerComposeView == null) {
        break missingId;
      }

      id = R.id.confirm_navigation_dialog;
      ComposeView confirmNavigationDialog = ViewBindings.findChildViewById(rootView, id);
      if (confirmNavigationDialog == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before rfp_compose_view is checked, so a header binding may be created and then
      // discarded if that later lookup fails.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.rfp_compose_view;
      ComposeView rfpComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rfpComposeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRfpLandingBinding((ConstraintLayout) rootView, bannerComposeView,
          confirmNavigationDialog, binding_header, rfpComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
