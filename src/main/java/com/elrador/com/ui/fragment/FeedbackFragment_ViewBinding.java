/*
 * Binds the feedback screen's views into a FeedbackFragment and routes their taps to its handler
 * methods. The constructor looks up each view under source, stores the typed ones in the
 * fragment's fields, and attaches debounced click listeners that call back into the target. The
 * nine View fields keep every clickable view so that unbind can detach its listener. unbind
 * reverses all of this once: it clears the target's fields, then removes each listener, and a
 * second call fails.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FeedbackFragment target;

  private View view7f0a0182;

  private View view7f0a01aa;

  private View view7f0a01a8;

  private View view7f0a01cb;

  private View view7f0a0195;

  private View view7f0a0141;

  private View view7f0a0288;

  private View view7f0a0088;

  private View view7f0a0089;

  /**
   * Every lookup is required: Utils.findRequiredView throws if source lacks the id, naming the
   * field or method from the quoted description. The layout must therefore contain all eleven ids
   * used here.
   */
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    // castView checks that the found view is an ImageView and fails with the same description if
    // not. The untyped view is still kept in its own field for the listener.
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls onHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the tapped view; the other handlers take no arguments.
        target.onHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idea, "field 'mTxtIdea' and method 'onClickIdea'");
    target.mTxtIdea = Utils.castView(view, R.id.iv_idea, "field 'mTxtIdea'", TextView.class);
    view7f0a01aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIdea();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_happy, "field 'mTxtHappy' and method 'onClickHappy'");
    target.mTxtHappy = Utils.castView(view, R.id.iv_happy, "field 'mTxtHappy'", TextView.class);
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHappy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sad, "field 'mTxtSad' and method 'onClickSad'");
    target.mTxtSad = Utils.castView(view, R.id.iv_sad, "field 'mTxtSad'", TextView.class);
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSad();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bug, "field 'mTxtBug' and method 'onClickBug'");
    target.mTxtBug = Utils.castView(view, R.id.iv_bug, "field 'mTxtBug'", TextView.class);
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBug();
      }
    });
    target.mEdtTxtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEdtTxtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_image_btn, "field 'feedbackImage' and method 'onClickAddImage'");
    target.feedbackImage = Utils.castView(view, R.id.feedback_image_btn, "field 'feedbackImage'", ImageView.class);
    view7f0a0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_close_btn, "field 'mImgPicCloseBtn' and method 'onClickClosePicBtn'");
    target.mImgPicCloseBtn = Utils.castView(view, R.id.pic_close_btn, "field 'mImgPicCloseBtn'", ImageView.class);
    view7f0a0288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClosePicBtn();
      }
    });
    // The clear and send buttons have no field in the fragment, so the stored view is the only
    // reference unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btn_feedback_clear, "method 'onClickClear'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback_send, "method 'onClickSend'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // target is nulled first, so any later unbind fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after unbind; clear and send
    // have no fields to clear.
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mTxtIdea = null;
    target.mTxtHappy = null;
    target.mTxtSad = null;
    target.mTxtBug = null;
    target.mEdtTxtFeedback = null;
    target.feedbackImage = null;
    target.mImgPicCloseBtn = null;

    // Each anonymous listener references target, so removing the listeners also releases the
    // fragment from those views.
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a01aa.setOnClickListener(null);
    view7f0a01aa = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0141.setOnClickListener(null);
    view7f0a0141 = null;
    view7f0a0288.setOnClickListener(null);
    view7f0a0288 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
