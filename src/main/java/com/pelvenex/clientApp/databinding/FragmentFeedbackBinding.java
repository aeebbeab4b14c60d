/*
 * Binds the twelve required children of a RelativeLayout-rooted layout to public final fields,
 * including a nested header binding. inflate builds the tree and passes its root to bind, which
 * can also be used on an existing tree. bind checks each id in order and stops at the first
 * missing view with a NullPointerException naming it. On success it passes every view to the
 * private constructor, so a binding exists only when all twelve were found.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.elrador.com.ui.customview.MultilineEditText;
import com.pelvenex.clientApp.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnFeedbackClear;

  @NonNull
  public final CustomButton btnFeedbackSend;

  @NonNull
  public final MultilineEditText etFeedback;

  /**
   * feedbackImageBtn and picCloseBtn are the only ImageView fields; bind assigns them from lookups
   * typed ImageView.
   */
  @NonNull
  public final ImageView feedbackImageBtn;

  /**
   * A nested binding that HeaderWithBackBinding.bind built from the header view.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * This field and the four after it are CustomTextView, not an image type; bind assigns them from
   * lookups typed that way.
   */
  @NonNull
  public final CustomTextView ivAddImage;

  @NonNull
  public final CustomTextView ivBug;

  @NonNull
  public final CustomTextView ivHappy;

  @NonNull
  public final CustomTextView ivIdea;

  @NonNull
  public final CustomTextView ivSad;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final ImageView picCloseBtn;

  /**
   * Private and called only from bind, so every instance has passed all twelve lookups; arguments
   * are positional and must match the field order here.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnFeedbackClear, @NonNull CustomButton btnFeedbackSend,
      @NonNull MultilineEditText etFeedback, @NonNull ImageView feedbackImageBtn,
      @NonNull HeaderWithBackBinding header, @NonNull CustomTextView ivAddImage,
      @NonNull CustomTextView ivBug, @NonNull CustomTextView ivHappy,
      @NonNull CustomTextView ivIdea, @NonNull CustomTextView ivSad,
      @NonNull LinearLayout llFeedbackType, @NonNull ImageView picCloseBtn) {
    this.rootView = rootView;
    this.btnFeedbackClear = btnFeedbackClear;
    this.btnFeedbackSend = btnFeedbackSend;
    this.etFeedback = etFeedback;
    this.feedbackImageBtn = feedbackImageBtn;
    this.header = header;
    this.ivAddImage = ivAddImage;
    this.ivBug = ivBug;
    this.ivHappy = ivHappy;
    this.ivIdea = ivIdea;
    this.ivSad = ivSad;
    this.llFeedbackType = llFeedbackType;
    this.picCloseBtn = picCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root that bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // addView is called on parent here, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    // Each break exits this block with id set to the failed lookup, and control falls to the throw
    // below.
    missingId: {
      id = R.id.btn_feedback_clear;
      CustomButton btnFeedbackClear = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackClear == null) {
        break missingId;
      }

      id = R.id.btn_feedback_send;
      CustomButton btnFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSend == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      MultilineEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_image_btn;
      ImageView feedbackImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageBtn == null) {
        break missingId;
      }

      // Looked up as a plain View, null-checked, then handed to HeaderWithBackBinding.bind; the
      // result is what the header field stores.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // Order decides the message: if ivAddImage and ivSad were both absent, the exception names
      // iv_add_image and the later lookups never run.
      id = R.id.iv_add_image;
      CustomTextView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_bug;
      CustomTextView ivBug = ViewBindings.findChildViewById(rootView, id);
      if (ivBug == null) {
        break missingId;
      }

      id = R.id.iv_happy;
      CustomTextView ivHappy = ViewBindings.findChildViewById(rootView, id);
      if (ivHappy == null) {
        break missingId;
      }

      id = R.id.iv_idea;
      CustomTextView ivIdea = ViewBindings.findChildViewById(rootView, id);
      if (ivIdea == null) {
        break missingId;
      }

      id = R.id.iv_sad;
      CustomTextView ivSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSad == null) {
        break missingId;
      }

      id = R.id.ll_feedback_type;
      LinearLayout llFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackType == null) {
        break missingId;
      }

      id = R.id.pic_close_btn;
      ImageView picCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (picCloseBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even though all
      // children were found.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, btnFeedbackClear,
          btnFeedbackSend, etFeedback, feedbackImageBtn, binding_header, ivAddImage, ivBug, ivHappy,
          ivIdea, ivSad, llFeedbackType, picCloseBtn);
    }
    // Converts the failing int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
