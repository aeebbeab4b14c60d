/*
 * Binds the fragment_notifications_choose_method layout. It exposes cancel and save buttons, a
 * nested header binding, a ListView, and a row made of a RelativeLayout container, an ImageView, a
 * text view and one plain View. Callers get an instance from inflate, which creates the tree and
 * calls bind, or from bind directly on a root that is already inflated. bind checks the eight
 * children in a fixed order and returns only when all of them exist. The first missing id ends the
 * search with an exception naming that view, so a caller never holds a binding with absent views.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentNotificationsChooseMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnChooseMethodCancel;

  @NonNull
  public final CustomButton btnChooseMethodSave;

  /**
   * A child binding built from the header view, so header contents are reached as fields of this
   * object rather than by fresh lookups.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivNotificationsLowBalanceType;

  @NonNull
  public final ListView lvNotification;

  /**
   * Declared as a plain View even though it shares the lv prefix with the ListView above. List
   * methods would need a cast, and bind accepts whatever view class sits under this id.
   */
  @NonNull
  public final View lvNotificationsLowBalanceType;

  @NonNull
  public final RelativeLayout rlNotificationsLowBalanceType;

  @NonNull
  public final CustomTextView tvNotificationsLowBalanceType;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. Arguments
   * are stored unchanged.
   */
  private FragmentNotificationsChooseMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnChooseMethodCancel, @NonNull CustomButton btnChooseMethodSave,
      @NonNull HeaderWithBackBinding header, @NonNull ImageView ivNotificationsLowBalanceType,
      @NonNull ListView lvNotification, @NonNull View lvNotificationsLowBalanceType,
      @NonNull RelativeLayout rlNotificationsLowBalanceType,
      @NonNull CustomTextView tvNotificationsLowBalanceType) {
    this.rootView = rootView;
    this.btnChooseMethodCancel = btnChooseMethodCancel;
    this.btnChooseMethodSave = btnChooseMethodSave;
    this.header = header;
    this.ivNotificationsLowBalanceType = ivNotificationsLowBalanceType;
    this.lvNotification = lvNotification;
    this.lvNotificationsLowBalanceType = lvNotificationsLowBalanceType;
    this.rlNotificationsLowBalanceType = rlNotificationsLowBalanceType;
    this.tvNotificationsLowBalanceType = tvNotificationsLowBalanceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsChooseMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsChooseMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. When
    // attachToParent is true, addView then attaches that root, so bind always receives the root
    // and never the container.
    View root = inflater.inflate(R.layout.fragment_notifications_choose_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsChooseMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id, looks it up and breaks on null, so id always names the lookup that
    // failed. Example: if btn_choose_method_save is missing, the cancel button is found, id
    // becomes R.id.btn_choose_method_save, the break runs, and the header and later lookups are
    // skipped. The message then names btn_choose_method_save.
    missingId: {
      id = R.id.btn_choose_method_cancel;
      CustomButton btnChooseMethodCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMethodCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_method_save;
      CustomButton btnChooseMethodSave = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMethodSave == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped here, before the remaining five lookups, so its binding is
      // built even if a later child turns out to be missing.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.iv_notifications_low_balance_type;
      ImageView ivNotificationsLowBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsLowBalanceType == null) {
        break missingId;
      }

      id = R.id.lv_notification;
      ListView lvNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.lv_notifications_low_balance_type;
      // The lookup's generic result is cast to View here, so this step fails only when the id is
      // absent, never because of the view's class.
      View lvNotificationsLowBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (lvNotificationsLowBalanceType == null) {
        break missingId;
      }

      id = R.id.rl_notifications_low_balance_type;
      RelativeLayout rlNotificationsLowBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationsLowBalanceType == null) {
        break missingId;
      }

      id = R.id.tv_notifications_low_balance_type;
      CustomTextView tvNotificationsLowBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsLowBalanceType == null) {
        break missingId;
      }

      // The cast expects the root element of the layout to be a RelativeLayout; any other root
      // class throws ClassCastException at this point.
      return new FragmentNotificationsChooseMethodBinding((RelativeLayout) rootView,
          btnChooseMethodCancel, btnChooseMethodSave, binding_header, ivNotificationsLowBalanceType,
          lvNotification, lvNotificationsLowBalanceType, rlNotificationsLowBalanceType,
          tvNotificationsLowBalanceType);
    }
    // Converts the numeric id into its package:type/entry name, so the exception points to the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
