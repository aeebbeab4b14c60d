/*
 * Binds R.layout.activity_not_a_tcs_client to typed view fields, including a nested binding for
 * the view with id header. inflate creates the view tree, optionally attaches it, and then calls
 * bind. bind looks up each required child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first absent id. The root must be a RelativeLayout,
 * because bind casts it.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ActivityNotATcsClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnNotTcsClientCreateAcc;

  /**
   * This holds the HeaderWithBackBinding built from the view with id header, not the view itself,
   * so callers reach the header through that binding's members.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final LinearLayout llCallEmail;

  @NonNull
  public final RelativeLayout llNotATcsClientWebview;

  @NonNull
  public final CustomTextView tvNotTcsClientCall;

  @NonNull
  public final CustomTextView tvNotTcsClientEmail;

  private ActivityNotATcsClientBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnNotTcsClientCreateAcc, @NonNull HeaderWithBackBinding header,
      @NonNull LinearLayout llCallEmail, @NonNull RelativeLayout llNotATcsClientWebview,
      @NonNull CustomTextView tvNotTcsClientCall, @NonNull CustomTextView tvNotTcsClientEmail) {
    this.rootView = rootView;
    this.btnNotTcsClientCreateAcc = btnNotTcsClientCreateAcc;
    this.header = header;
    this.llCallEmail = llCallEmail;
    this.llNotATcsClientWebview = llNotATcsClientWebview;
    this.tvNotTcsClientCall = tvNotTcsClientCall;
    this.tvNotTcsClientEmail = tvNotTcsClientEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotATcsClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotATcsClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and attaching is done separately.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_not_a_tcs_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotATcsClientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_not_tcs_client_create_acc;
      CustomButton btnNotTcsClientCreateAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnNotTcsClientCreateAcc == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is looked up as a plain View first, so a missing header is reported with this
      // class's own message before HeaderWithBackBinding.bind is ever called on it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown inside HeaderWithBackBinding.bind leaves this method unchanged, since
      // nothing here catches it.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.ll_call_email;
      LinearLayout llCallEmail = ViewBindings.findChildViewById(rootView, id);
      if (llCallEmail == null) {
        break missingId;
      }

      id = R.id.ll_not_a_tcs_client_webview;
      RelativeLayout llNotATcsClientWebview = ViewBindings.findChildViewById(rootView, id);
      if (llNotATcsClientWebview == null) {
        break missingId;
      }

      id = R.id.tv_not_tcs_client_call;
      CustomTextView tvNotTcsClientCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTcsClientCall == null) {
        break missingId;
      }

      id = R.id.tv_not_tcs_client_email;
      CustomTextView tvNotTcsClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTcsClientEmail == null) {
        break missingId;
      }

      return new ActivityNotATcsClientBinding((RelativeLayout) rootView, btnNotTcsClientCreateAcc,
          binding_header, llCallEmail, llNotATcsClientWebview, tvNotTcsClientCall,
          tvNotTcsClientEmail);
    }
    // The id reported is whichever one was assigned last. If header and ll_call_email were both
    // absent, only header is named, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
