/*
 * Binds the root of the activity_pin_login layout and holds its seventeen required child views as
 * final fields, so callers avoid repeated lookups. Both inflate overloads load the layout and pass
 * the root to bind, which can also be called on a root inflated elsewhere. bind resolves every
 * child id in a fixed order and hands the views to the private constructor. The references never
 * change after construction. If any view is absent, binding fails with a NullPointerException that
 * names the first id it could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ActivityPinLoginBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the passed view to that class, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView antiTheftT9Key0;

  @NonNull
  public final CustomTextView antiTheftT9Key1;

  @NonNull
  public final CustomTextView antiTheftT9Key2;

  @NonNull
  public final CustomTextView antiTheftT9Key3;

  @NonNull
  public final CustomTextView antiTheftT9Key4;

  @NonNull
  public final CustomTextView antiTheftT9Key5;

  @NonNull
  public final CustomTextView antiTheftT9Key6;

  @NonNull
  public final CustomTextView antiTheftT9Key7;

  @NonNull
  public final CustomTextView antiTheftT9Key8;

  @NonNull
  public final CustomTextView antiTheftT9Key9;

  @NonNull
  public final ImageView antiTheftT9KeyBack;

  @NonNull
  public final ImageView antiTheftT9KeyClear;

  /**
   * The four pin image fields are declared in the order four, one, three, two rather than in
   * number order, and the constructor parameters follow the same order; code that walks them must
   * go by field name, not by position.
   */
  @NonNull
  public final ImageView ivPinFour;

  @NonNull
  public final ImageView ivPinOne;

  @NonNull
  public final ImageView ivPinThree;

  @NonNull
  public final ImageView ivPinTwo;

  @NonNull
  public final CustomTextView textPinPassword;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type, so the argument order in bind must match this order
   * exactly: a swap would still compile but would bind the wrong views.
   */
  private ActivityPinLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView antiTheftT9Key0, @NonNull CustomTextView antiTheftT9Key1,
      @NonNull CustomTextView antiTheftT9Key2, @NonNull CustomTextView antiTheftT9Key3,
      @NonNull CustomTextView antiTheftT9Key4, @NonNull CustomTextView antiTheftT9Key5,
      @NonNull CustomTextView antiTheftT9Key6, @NonNull CustomTextView antiTheftT9Key7,
      @NonNull CustomTextView antiTheftT9Key8, @NonNull CustomTextView antiTheftT9Key9,
      @NonNull ImageView antiTheftT9KeyBack, @NonNull ImageView antiTheftT9KeyClear,
      @NonNull ImageView ivPinFour, @NonNull ImageView ivPinOne, @NonNull ImageView ivPinThree,
      @NonNull ImageView ivPinTwo, @NonNull CustomTextView textPinPassword) {
    this.rootView = rootView;
    this.antiTheftT9Key0 = antiTheftT9Key0;
    this.antiTheftT9Key1 = antiTheftT9Key1;
    this.antiTheftT9Key2 = antiTheftT9Key2;
    this.antiTheftT9Key3 = antiTheftT9Key3;
    this.antiTheftT9Key4 = antiTheftT9Key4;
    this.antiTheftT9Key5 = antiTheftT9Key5;
    this.antiTheftT9Key6 = antiTheftT9Key6;
    this.antiTheftT9Key7 = antiTheftT9Key7;
    this.antiTheftT9Key8 = antiTheftT9Key8;
    this.antiTheftT9Key9 = antiTheftT9Key9;
    this.antiTheftT9KeyBack = antiTheftT9KeyBack;
    this.antiTheftT9KeyClear = antiTheftT9KeyClear;
    this.ivPinFour = ivPinFour;
    this.ivPinOne = ivPinOne;
    this.ivPinThree = ivPinThree;
    this.ivPinTwo = ivPinTwo;
    this.textPinPassword = textPinPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_* attributes against a
   * container, so the returned root has no layout parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters suited to that
   * container, while attachment is always false there. When attachToParent is true, the root is
   * added afterwards with addView, so a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit, with id still holding the id
    // that failed. On success the method returns from inside the block, so the code after the
    // block runs only when a view is missing.
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported even if several are
      // absent. For example, if key 3 is absent, keys 0 to 2 are found, id is left at
      // R.id.anti_theft_t9_key_3, and the error names that id.
      id = R.id.anti_theft_t9_key_0;
      CustomTextView antiTheftT9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key0 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_1;
      CustomTextView antiTheftT9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key1 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_2;
      CustomTextView antiTheftT9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key2 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_3;
      CustomTextView antiTheftT9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key3 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_4;
      CustomTextView antiTheftT9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key4 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_5;
      CustomTextView antiTheftT9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key5 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_6;
      CustomTextView antiTheftT9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key6 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_7;
      CustomTextView antiTheftT9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key7 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_8;
      CustomTextView antiTheftT9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key8 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_9;
      CustomTextView antiTheftT9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9Key9 == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_back;
      ImageView antiTheftT9KeyBack = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9KeyBack == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_clear;
      ImageView antiTheftT9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9KeyClear == null) {
        break missingId;
      }

      id = R.id.iv_pin_four;
      ImageView ivPinFour = ViewBindings.findChildViewById(rootView, id);
      if (ivPinFour == null) {
        break missingId;
      }

      id = R.id.iv_pin_one;
      ImageView ivPinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPinOne == null) {
        break missingId;
      }

      id = R.id.iv_pin_three;
      ImageView ivPinThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPinThree == null) {
        break missingId;
      }

      id = R.id.iv_pin_two;
      ImageView ivPinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPinTwo == null) {
        break missingId;
      }

      id = R.id.text_pin_password;
      CustomTextView textPinPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPinPassword == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of the wrong class surfaces as
      // ClassCastException rather than as the missing-id message.
      return new ActivityPinLoginBinding((LinearLayout) rootView, antiTheftT9Key0, antiTheftT9Key1,
          antiTheftT9Key2, antiTheftT9Key3, antiTheftT9Key4, antiTheftT9Key5, antiTheftT9Key6,
          antiTheftT9Key7, antiTheftT9Key8, antiTheftT9Key9, antiTheftT9KeyBack, antiTheftT9KeyClear,
          ivPinFour, ivPinOne, ivPinThree, ivPinTwo, textPinPassword);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and it throws Resources.NotFoundException for an id the root's resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
