/*
 * Binds NotATCSClientActivity's fields to views found by id under a root view and attaches click
 * listeners that forward to its handler methods. The activity's ButterKnife.bind(this) reaches the
 * one-argument constructor, which roots the lookup at the window's decor view. unbind clears the
 * fields and detaches the listeners, and it can run only once.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class NotATCSClientActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields. unbind sets it to null, and that is how a
   * repeat call is detected.
   */
  private NotATCSClientActivity target;

  /**
   * The views that received listeners are kept apart from the activity's fields, so unbind can
   * still detach those listeners after the fields are cleared.
   */
  private View imgHeaderBackView;
  private View tvNotATCSClientCallView;
  private View tvNotATCSClientEmailView;
  private View btnNotTCSClientCreateAccView;


  public NotATCSClientActivity_ViewBinding(NotATCSClientActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public NotATCSClientActivity_ViewBinding(final NotATCSClientActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has a different class. The
    // string names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    imgHeaderBackView = view;
    // The debouncing listener drops further clicks on any debounced view until its re-enable,
    // posted to the main thread, has run. A fast double tap on back therefore calls onBackClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    target.mLinBtn = Utils.findRequiredViewAsType(source, R.id.ll_call_email, "field 'mLinBtn'", LinearLayout.class);
    target.mScrollViewNotTCSClient = Utils.findRequiredViewAsType(source, R.id.ll_not_a_tcs_client_webview, "field 'mScrollViewNotTCSClient'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_not_tcs_client_call, "field 'mTvNotATCSClientCall' and method 'onClickNotTCSClient'");
    target.mTvNotATCSClientCall = Utils.castView(view, R.id.tv_not_tcs_client_call, "field 'mTvNotATCSClientCall'", TextView.class);
    tvNotATCSClientCallView = view;
    // The call, email and create-account views each forward the clicked view, so
    // onClickNotTCSClient can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotTCSClient(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_tcs_client_email, "field 'mTvNotATCSClientEmail' and method 'onClickNotTCSClient'");
    target.mTvNotATCSClientEmail = Utils.castView(view, R.id.tv_not_tcs_client_email, "field 'mTvNotATCSClientEmail'", TextView.class);
    tvNotATCSClientEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotTCSClient(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_tcs_client_create_acc, "field 'mBtnNotATCSClientCreateAcc' and method 'onClickNotTCSClient'");
    target.mBtnNotATCSClientCreateAcc = Utils.castView(view, R.id.btn_not_tcs_client_create_acc, "field 'mBtnNotATCSClientCreateAcc'", TextView.class);
    btnNotTCSClientCreateAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotTCSClient(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's view fields
    // can still be cleared below.
    NotATCSClientActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mLinBtn = null;
    target.mScrollViewNotTCSClient = null;
    target.mTvNotATCSClientCall = null;
    target.mTvNotATCSClientEmail = null;
    target.mBtnNotATCSClientCreateAcc = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    imgHeaderBackView.setOnClickListener(null);
    imgHeaderBackView = null;
    tvNotATCSClientCallView.setOnClickListener(null);
    tvNotATCSClientCallView = null;
    tvNotATCSClientEmailView.setOnClickListener(null);
    tvNotATCSClientEmailView = null;
    btnNotTCSClientCreateAccView.setOnClickListener(null);
    btnNotTCSClientCreateAccView = null;

  }
}
