/*
 * Binds the settings layout to a header binding, a LinearLayout menu container, and five text
 * views for the version, hidden info, notification, password and PIN entries. inflate builds the
 * tree from R.layout.fragment_settings and passes its root to bind. bind looks up each id in
 * declaration order and throws on the first one it cannot find. Because every lookup searches
 * beneath the given root, the layout must contain all seven ids, including the one for the hidden
 * info text, whatever its visibility.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * Typed as LinearLayout, so the view with id ll_menu must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final CustomTextView tvAppVersion;

  @NonNull
  public final CustomTextView tvHiddenInfo;

  @NonNull
  public final CustomTextView tvSettingNotification;

  @NonNull
  public final CustomTextView tvSettingPassword;

  @NonNull
  public final CustomTextView tvSettingPin;

  /**
   * Reachable only from bind, which passes every argument only after checking it against null.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull LinearLayout llMenu,
      @NonNull CustomTextView tvAppVersion, @NonNull CustomTextView tvHiddenInfo,
      @NonNull CustomTextView tvSettingNotification, @NonNull CustomTextView tvSettingPassword,
      @NonNull CustomTextView tvSettingPin) {
    this.rootView = rootView;
    this.header = header;
    this.llMenu = llMenu;
    this.tvAppVersion = tvAppVersion;
    this.tvHiddenInfo = tvHiddenInfo;
    this.tvSettingNotification = tvSettingNotification;
    this.tvSettingPassword = tvSettingPassword;
    this.tvSettingPin = tvSettingPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, suited to callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root; the flag check below does it
    // instead, so bind always sees the same detached-or-attached root it was given.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check below leaves this block with id set to the failed lookup, and that
    // value feeds getResourceName after the block.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header id resolves to the root of an included layout, which is wrapped in its own
      // binding rather than stored as a view.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      CustomTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The hidden info text is still required, so leaving it out of the layout makes bind throw
      // like any other missing id.
      id = R.id.tv_hidden_info;
      CustomTextView tvHiddenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenInfo == null) {
        break missingId;
      }

      id = R.id.tv_setting_notification;
      CustomTextView tvSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotification == null) {
        break missingId;
      }

      id = R.id.tv_setting_password;
      CustomTextView tvSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPassword == null) {
        break missingId;
      }

      id = R.id.tv_setting_pin;
      CustomTextView tvSettingPin = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, binding_header, llMenu,
          tvAppVersion, tvHiddenInfo, tvSettingNotification, tvSettingPassword, tvSettingPin);
    }
    // getResourceName turns the numeric id into a readable resource name, so the exception message
    // names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
