/*
 * Binds the notification-settings screen: header layout, title and back icon, the phone-number
 * text with its edit icon, a notification on/off icon and a ListView. Each found view goes into a
 * fragment field. The three clickable views are also kept here so unbind can detach their
 * listeners after nulling the fragment's fields.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ManageNotificationFragment_ViewBinding implements Unbinder {
  private ManageNotificationFragment target;

  /**
   * References kept only for unbind. Views that have no click handler are not stored here.
   */
  private View viewHeaderBack;

  private View viewEditNumber;

  private View viewNotificationStatus;

  public ManageNotificationFragment_ViewBinding(final ManageNotificationFragment target, View source) {
    this.target = target;

    View view;
    // The header RelativeLayout and the title are bound as plain fields with no listener.
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These handlers take no argument, so the clicked view p0 is discarded.
        target.onBackClick();
      }
    });
    target.mTvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_mobile_number, "field 'mTvMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_mobile_number_edit, "field 'mIEditNumber' and method 'onEditPhoneNo'");
    target.mIEditNumber = Utils.castView(view, R.id.iv_my_mobile_number_edit, "field 'mIEditNumber'", ImageView.class);
    viewEditNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPhoneNo();
      }
    });
    // Taps on the on/off icon call turnOffOnNotification. The binding holds no notification state
    // itself.
    view = Utils.findRequiredView(source, R.id.iv_notifications_on_off, "field 'mINotificationStatus' and method 'turnOffOnNotification'");
    target.mINotificationStatus = Utils.castView(view, R.id.iv_notifications_on_off, "field 'mINotificationStatus'", ImageView.class);
    viewNotificationStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOffOnNotification();
      }
    });
    // The ListView is bound only as a field; no item listener is attached here.
    target.mLvNotificationType = Utils.findRequiredViewAsType(source, R.id.lv_notification_type, "field 'mLvNotificationType'", ListView.class);
  }

  @Override
  public void unbind() {
    ManageNotificationFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mTvMobileNumber = null;
    target.mIEditNumber = null;
    target.mINotificationStatus = null;
    target.mLvNotificationType = null;

    // Removing each listener releases its capture of the fragment.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewEditNumber.setOnClickListener(null);
    viewEditNumber = null;
    viewNotificationStatus.setOnClickListener(null);
    viewNotificationStatus = null;
  }
}
