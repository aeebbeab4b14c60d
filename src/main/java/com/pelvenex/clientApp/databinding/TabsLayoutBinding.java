/*
 * Wraps the tab bar layout: a RelativeLayout root holding tab labels, notification badges, a close
 * row and a notification container. Callers either inflate the layout or pass an existing root to
 * bind. bind looks up each required child in turn and stops at the first one that is absent,
 * naming its ID in a NullPointerException. A binding is only built once all the lookups succeed.
 * getRoot and mainTabContent refer to the same RelativeLayout.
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

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cardsTab;

  @NonNull
  public final CustomTextView checksTab;

  @NonNull
  public final CustomTextView contactTcsTab;

  @NonNull
  public final CustomTextView feedbackTab;

  @NonNull
  public final CustomTextView fuelFinderTab;

  @NonNull
  public final LinearLayout llClose;

  /**
   * This field is the root view itself rather than a separately looked-up child, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainTabContent;

  @NonNull
  public final CustomTextView moreTab;

  @NonNull
  public final CustomTextView moreTabNotification;

  @NonNull
  public final CustomTextView notificationTab;

  /**
   * The notification container is typed as a plain View, so callers must cast it before using any
   * subclass methods.
   */
  @NonNull
  public final View notificationTabLayout;

  @NonNull
  public final CustomTextView notificationTabNotification;

  @NonNull
  public final CustomTextView tvCloseOption;

  private TabsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView cardsTab,
      @NonNull CustomTextView checksTab, @NonNull CustomTextView contactTcsTab,
      @NonNull CustomTextView feedbackTab, @NonNull CustomTextView fuelFinderTab,
      @NonNull LinearLayout llClose, @NonNull RelativeLayout mainTabContent,
      @NonNull CustomTextView moreTab, @NonNull CustomTextView moreTabNotification,
      @NonNull CustomTextView notificationTab, @NonNull View notificationTabLayout,
      @NonNull CustomTextView notificationTabNotification, @NonNull CustomTextView tvCloseOption) {
    this.rootView = rootView;
    this.cardsTab = cardsTab;
    this.checksTab = checksTab;
    this.contactTcsTab = contactTcsTab;
    this.feedbackTab = feedbackTab;
    this.fuelFinderTab = fuelFinderTab;
    this.llClose = llClose;
    this.mainTabContent = mainTabContent;
    this.moreTab = moreTab;
    this.moreTabNotification = moreTabNotification;
    this.notificationTab = notificationTab;
    this.notificationTabLayout = notificationTabLayout;
    this.notificationTabNotification = notificationTabNotification;
    this.tvCloseOption = tvCloseOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params; attaching happens
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each failure jumps past the constructor call with id set
    // to the failing ID. For example, if only ll_close is absent, the exception names ll_close and
    // the later lookups never run.
    missingId: {
      id = R.id.cards_tab;
      // findChildViewById searches below the root, so the root view itself can never satisfy one
      // of these lookups.
      CustomTextView cardsTab = ViewBindings.findChildViewById(rootView, id);
      if (cardsTab == null) {
        break missingId;
      }

      id = R.id.checks_tab;
      CustomTextView checksTab = ViewBindings.findChildViewById(rootView, id);
      if (checksTab == null) {
        break missingId;
      }

      id = R.id.contact_tcs_tab;
      CustomTextView contactTcsTab = ViewBindings.findChildViewById(rootView, id);
      if (contactTcsTab == null) {
        break missingId;
      }

      id = R.id.feedback_tab;
      CustomTextView feedbackTab = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTab == null) {
        break missingId;
      }

      id = R.id.fuel_finder_tab;
      CustomTextView fuelFinderTab = ViewBindings.findChildViewById(rootView, id);
      if (fuelFinderTab == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the content container. A root that is not a
      // RelativeLayout fails at this cast with ClassCastException, before any of the later IDs are
      // checked.
      RelativeLayout mainTabContent = (RelativeLayout) rootView;

      id = R.id.more_tab;
      CustomTextView moreTab = ViewBindings.findChildViewById(rootView, id);
      if (moreTab == null) {
        break missingId;
      }

      id = R.id.more_tab_notification;
      CustomTextView moreTabNotification = ViewBindings.findChildViewById(rootView, id);
      if (moreTabNotification == null) {
        break missingId;
      }

      id = R.id.notification_tab;
      CustomTextView notificationTab = ViewBindings.findChildViewById(rootView, id);
      if (notificationTab == null) {
        break missingId;
      }

      id = R.id.notification_tab_layout;
      View notificationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabLayout == null) {
        break missingId;
      }

      id = R.id.notification_tab_notification;
      CustomTextView notificationTabNotification = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabNotification == null) {
        break missingId;
      }

      id = R.id.tv_close_option;
      CustomTextView tvCloseOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOption == null) {
        break missingId;
      }

      // At this point every lookup has returned non-null, which is what the constructor's @NonNull
      // parameters expect.
      return new TabsLayoutBinding((RelativeLayout) rootView, cardsTab, checksTab, contactTcsTab,
          feedbackTab, fuelFinderTab, llClose, mainTabContent, moreTab, moreTabNotification,
          notificationTab, notificationTabLayout, notificationTabNotification, tvCloseOption);
    }
    // id still holds the last ID that was tried, which is the one that was missing. It is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
