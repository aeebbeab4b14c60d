/*
 * Gives typed access to the views of R.layout.activity_otp_enter: keys numbered 0 to 9, a back
 * key, a clear key, six ivPin images and two text views. inflate creates the tree and delegates to
 * bind. bind checks all twenty required ids in turn and builds the instance only when every one is
 * present, since this layout has no optional views. The binding stores no input or listeners;
 * callers attach their own behaviour to the views it exposes.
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

public final class ActivityOtpEnterBinding implements ViewBinding {
  /**
   * This is the root LinearLayout given to bind. bind casts the incoming view to this type only
   * after all twenty lookups succeed, so a layout whose root is another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The keys 0 to 9 are separate fields rather than an array. Code that treats them uniformly has
   * to collect them itself, for example in key order from antiTheftT9Key0 through antiTheftT9Key9.
   */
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

  /**
   * The back key is a CustomTextView, while the clear key below it is an ImageView, so text calls
   * work only on the back key.
   */
  @NonNull
  public final CustomTextView antiTheftT9KeyBack;

  @NonNull
  public final ImageView antiTheftT9KeyClear;

  /**
   * The six pin images are declared alphabetically by name (five, four, one, six, three, two), not
   * in numeric order. The constructor and bind follow the same order, so map the images by name,
   * never by position.
   */
  @NonNull
  public final ImageView ivPinFive;

  @NonNull
  public final ImageView ivPinFour;

  @NonNull
  public final ImageView ivPinOne;

  @NonNull
  public final ImageView ivPinSix;

  @NonNull
  public final ImageView ivPinThree;

  @NonNull
  public final ImageView ivPinTwo;

  @NonNull
  public final CustomTextView tvForgotPwdClickHere;

  @NonNull
  public final CustomTextView tvOtpInlineMessage;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share the type
   * CustomTextView or ImageView, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityOtpEnterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView antiTheftT9Key0, @NonNull CustomTextView antiTheftT9Key1,
      @NonNull CustomTextView antiTheftT9Key2, @NonNull CustomTextView antiTheftT9Key3,
      @NonNull CustomTextView antiTheftT9Key4, @NonNull CustomTextView antiTheftT9Key5,
      @NonNull CustomTextView antiTheftT9Key6, @NonNull CustomTextView antiTheftT9Key7,
      @NonNull CustomTextView antiTheftT9Key8, @NonNull CustomTextView antiTheftT9Key9,
      @NonNull CustomTextView antiTheftT9KeyBack, @NonNull ImageView antiTheftT9KeyClear,
      @NonNull ImageView ivPinFive, @NonNull ImageView ivPinFour, @NonNull ImageView ivPinOne,
      @NonNull ImageView ivPinSix, @NonNull ImageView ivPinThree, @NonNull ImageView ivPinTwo,
      @NonNull CustomTextView tvForgotPwdClickHere, @NonNull CustomTextView tvOtpInlineMessage) {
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
    this.ivPinFive = ivPinFive;
    this.ivPinFour = ivPinFour;
    this.ivPinOne = ivPinOne;
    this.ivPinSix = ivPinSix;
    this.ivPinThree = ivPinThree;
    this.ivPinTwo = ivPinTwo;
    this.tvForgotPwdClickHere = tvForgotPwdClickHere;
    this.tvOtpInlineMessage = tvOtpInlineMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params resolve against it while attaching
    // stays conditional. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_otp_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpEnterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so the key views are checked first. If anti_theft_t9_key_3 and
      // iv_pin_two were both missing, the exception names only anti_theft_t9_key_3.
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
      CustomTextView antiTheftT9KeyBack = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9KeyBack == null) {
        break missingId;
      }

      id = R.id.anti_theft_t9_key_clear;
      ImageView antiTheftT9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftT9KeyClear == null) {
        break missingId;
      }

      // Pin images are checked in the order five, four, one, six, three, two. With iv_pin_one and
      // iv_pin_five both absent, the reported id is iv_pin_five.
      id = R.id.iv_pin_five;
      ImageView ivPinFive = ViewBindings.findChildViewById(rootView, id);
      if (ivPinFive == null) {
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

      id = R.id.iv_pin_six;
      ImageView ivPinSix = ViewBindings.findChildViewById(rootView, id);
      if (ivPinSix == null) {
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

      id = R.id.tv_forgot_pwd_click_here;
      CustomTextView tvForgotPwdClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwdClickHere == null) {
        break missingId;
      }

      id = R.id.tv_otp_inline_message;
      CustomTextView tvOtpInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInlineMessage == null) {
        break missingId;
      }

      // Control reaches this line only after all twenty lookups returned non-null, so every public
      // field of the new instance is non-null.
      return new ActivityOtpEnterBinding((LinearLayout) rootView, antiTheftT9Key0, antiTheftT9Key1,
          antiTheftT9Key2, antiTheftT9Key3, antiTheftT9Key4, antiTheftT9Key5, antiTheftT9Key6,
          antiTheftT9Key7, antiTheftT9Key8, antiTheftT9Key9, antiTheftT9KeyBack, antiTheftT9KeyClear,
          ivPinFive, ivPinFour, ivPinOne, ivPinSix, ivPinThree, ivPinTwo, tvForgotPwdClickHere,
          tvOtpInlineMessage);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, the name ends in id/tv_otp_inline_message when that final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
