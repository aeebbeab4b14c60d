/*
 * Wires the more-options menu's twelve tappable entries to handler methods on the fragment. Unlike
 * the other bindings, it stores no views into fragment fields. Each view is kept here only so
 * unbind can later remove its click listener. The constructor must find every id in the source
 * tree, because each lookup is required and throws if the view is missing. unbind releases all
 * twelve listeners and may be called only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class MoreOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which makes it serve as the already-unbound
   * flag.
   */
  private MoreOptionsFragment target;

  /**
   * There is one reference per menu entry, twelve in all, and each is read only by unbind.
   */
  private View viewMenuHome;

  private View viewMenuReports;

  private View viewMenuNotification;

  private View viewMenuCardlessFueling;

  private View viewMenuRfp;

  private View viewMenuFeedback;

  private View viewMenuOrderSupplies;

  private View viewMenuSelectProfile;

  private View viewMenuSetting;

  private View viewMenuDocuments;

  private View viewLogout;

  private View viewTvLogout;

  public MoreOptionsFragment_ViewBinding(final MoreOptionsFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field is bound. findRequiredView includes
    // this text in its exception if tv_menu_home is missing.
    view = Utils.findRequiredView(source, R.id.tv_menu_home, "method 'onHomeClick'");
    viewMenuHome = view;
    // Every handler in this menu is called without arguments, so the clicked view p0 is discarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_reports, "method 'onReportClick'");
    viewMenuReports = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_notification, "method 'onNotificationClick'");
    viewMenuNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_card_less_fueling, "method 'onCardlessFueingClick'");
    viewMenuCardlessFueling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardlessFueingClick();
      }
    });
    // The binding is by id: tapping the tv_menu_rfp view calls obBlnkyPaymentsClick. Renaming
    // either side means updating this pair together.
    view = Utils.findRequiredView(source, R.id.tv_menu_rfp, "method 'obBlnkyPaymentsClick'");
    viewMenuRfp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obBlnkyPaymentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_feedback, "method 'onFeedbackClick'");
    viewMenuFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_order_supplies, "method 'onOrderClick'");
    viewMenuOrderSupplies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_select_profile, "method 'onSelectProfileClick'");
    viewMenuSelectProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "method 'onSettingClick'");
    viewMenuSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_tcs_documents, "method 'onDocumentClick'");
    viewMenuDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentClick();
      }
    });
    // logout and tv_logout are two separate views with separate listeners. The first calls
    // onLogoutClick.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // The tv_logout view calls onProfileNameClick, not onLogoutClick.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onProfileNameClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is taken, since there are no fragment fields to clear. The field
    // check alone guards against a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed in binding order, and each removal drops the listener's capture of the
    // fragment.
    viewMenuHome.setOnClickListener(null);
    viewMenuHome = null;
    viewMenuReports.setOnClickListener(null);
    viewMenuReports = null;
    viewMenuNotification.setOnClickListener(null);
    viewMenuNotification = null;
    viewMenuCardlessFueling.setOnClickListener(null);
    viewMenuCardlessFueling = null;
    viewMenuRfp.setOnClickListener(null);
    viewMenuRfp = null;
    viewMenuFeedback.setOnClickListener(null);
    viewMenuFeedback = null;
    viewMenuOrderSupplies.setOnClickListener(null);
    viewMenuOrderSupplies = null;
    viewMenuSelectProfile.setOnClickListener(null);
    viewMenuSelectProfile = null;
    viewMenuSetting.setOnClickListener(null);
    viewMenuSetting = null;
    viewMenuDocuments.setOnClickListener(null);
    viewMenuDocuments = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
