/*
 * Wraps the inflated check-detail report layout with typed references to a void button, its
 * container and line, the header, and an embedded check layout. inflate feeds the new root to
 * bind, which looks up each child, wraps the two included layouts through their binding classes,
 * and builds the instance. Any missing view makes bind throw with that view's resource name.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.pelvenex.clientApp.R;

public final class FragmentReportCheckDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnVoid;

  /**
   * Non-null here, unlike FragmentRejectedTransationDetailsBinding, where the same check_layout id
   * may be absent and yields null.
   */
  @NonNull
  public final TransactionDetailCheckBinding checkLayout;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final RelativeLayout rlVoid;

  @NonNull
  public final View vVoidLine;

  private FragmentReportCheckDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnVoid, @NonNull TransactionDetailCheckBinding checkLayout,
      @NonNull HeaderWithBackBinding header, @NonNull RelativeLayout rlVoid,
      @NonNull View vVoidLine) {
    this.rootView = rootView;
    this.btnVoid = btnVoid;
    this.checkLayout = checkLayout;
    this.header = header;
    this.rlVoid = rlVoid;
    this.vVoidLine = vVoidLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the new root; attaching, when asked, happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCheckDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Example: a layout without check_layout breaks at that check, so the message names
    // check_layout and neither the header nor the later views are bound.
    missingId: {
      id = R.id.btn_void;
      CustomButton btnVoid = ViewBindings.findChildViewById(rootView, id);
      if (btnVoid == null) {
        break missingId;
      }

      id = R.id.check_layout;
      View checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }
      TransactionDetailCheckBinding binding_checkLayout = TransactionDetailCheckBinding.bind(checkLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.rl_void;
      RelativeLayout rlVoid = ViewBindings.findChildViewById(rootView, id);
      if (rlVoid == null) {
        break missingId;
      }

      id = R.id.v_void_line;
      View vVoidLine = ViewBindings.findChildViewById(rootView, id);
      if (vVoidLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentReportCheckDetailBinding((RelativeLayout) rootView, btnVoid,
          binding_checkLayout, binding_header, rlVoid, vVoidLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
