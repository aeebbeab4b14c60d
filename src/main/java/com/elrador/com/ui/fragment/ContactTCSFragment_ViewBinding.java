/*
 * Connects ContactTCSFragment's view fields and click handlers to views found by id in a source
 * view. The constructor assigns five fields and sets a DebouncingOnClickListener on each of five
 * clickable views, keeping a reference to each so unbind can detach it. All three phone rows route
 * to onClickContactTcs, which branches on the clicked view's id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ContactTCSFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private ContactTCSFragment target;

  private View viewRoadSide;

  private View viewService;

  private View viewHeaderBack;

  private View viewOtherQuery;

  private View viewEmail;

  public ContactTCSFragment_ViewBinding(final ContactTCSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain every bound id.
    target.mIvBelowRoadSide = Utils.findRequiredViewAsType(source, R.id.iv_line_below_roadside, "field 'mIvBelowRoadSide'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mLogo'", ImageView.class);
    // The roadside row is both a field and a click target, so it is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.Rl_contact_tcs_for_roadside_assistance, "field 'mRlRoadSide' and method 'onClickContactTcs'");
    target.mRlRoadSide = Utils.castView(view, R.id.Rl_contact_tcs_for_roadside_assistance, "field 'mRlRoadSide'", RelativeLayout.class);
    viewRoadSide = view;
    // The debouncing listener filters rapid repeated taps before forwarding the clicked view,
    // whose id onClickContactTcs switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactTcs(p0);
      }
    });
    target.mTvRoadSideNumber = Utils.findRequiredViewAsType(source, R.id.tv_road_side_assistance_no, "field 'mTvRoadSideNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    // The service, other-query and email rows are click targets only and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.Rl_contact_tcs_service, "method 'onClickContactTcs'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactTcs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_contact_tcs_for_other_query, "method 'onClickContactTcs'");
    viewOtherQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactTcs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_contact_tcs_email, "method 'onEMailClick'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEMailClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactTCSFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBelowRoadSide = null;
    target.mLogo = null;
    target.mRlRoadSide = null;
    target.mTvRoadSideNumber = null;
    target.mImgHeaderBack = null;

    viewRoadSide.setOnClickListener(null);
    viewRoadSide = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewOtherQuery.setOnClickListener(null);
    viewOtherQuery = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
