/*
 * Binds the views of the contact_tcs_layout layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated view straight to bind. Bind looks up eleven child views by id in a fixed order.
 * It builds the object only when all eleven are found; otherwise it throws, naming the first
 * absent id. All fields are final and set once, so one instance keeps pointing at the same view
 * tree.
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

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class ContactTcsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlContactTcsEmail;

  @NonNull
  public final RelativeLayout RlContactTcsForOtherQuery;

  @NonNull
  public final RelativeLayout RlContactTcsForRoadsideAssistance;

  @NonNull
  public final RelativeLayout RlContactTcsService;

  @NonNull
  public final ImageView ivContactTcsIcon;

  @NonNull
  public final ImageView ivLineBelowRoadside;

  @NonNull
  public final ImageView ivQckDailCallIntegrated;

  @NonNull
  public final ImageView ivQckDailCredit;

  @NonNull
  public final ImageView ivQckDailIntegreted;

  @NonNull
  public final ImageView ivQckDailRoadSide;

  @NonNull
  public final CustomTextView tvRoadSideAssistanceNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ContactTcsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlContactTcsEmail, @NonNull RelativeLayout RlContactTcsForOtherQuery,
      @NonNull RelativeLayout RlContactTcsForRoadsideAssistance,
      @NonNull RelativeLayout RlContactTcsService, @NonNull ImageView ivContactTcsIcon,
      @NonNull ImageView ivLineBelowRoadside, @NonNull ImageView ivQckDailCallIntegrated,
      @NonNull ImageView ivQckDailCredit, @NonNull ImageView ivQckDailIntegreted,
      @NonNull ImageView ivQckDailRoadSide, @NonNull CustomTextView tvRoadSideAssistanceNo) {
    this.rootView = rootView;
    this.RlContactTcsEmail = RlContactTcsEmail;
    this.RlContactTcsForOtherQuery = RlContactTcsForOtherQuery;
    this.RlContactTcsForRoadsideAssistance = RlContactTcsForRoadsideAssistance;
    this.RlContactTcsService = RlContactTcsService;
    this.ivContactTcsIcon = ivContactTcsIcon;
    this.ivLineBelowRoadside = ivLineBelowRoadside;
    this.ivQckDailCallIntegrated = ivQckDailCallIntegrated;
    this.ivQckDailCredit = ivQckDailCredit;
    this.ivQckDailIntegreted = ivQckDailIntegreted;
    this.ivQckDailRoadSide = ivQckDailRoadSide;
    this.tvRoadSideAssistanceNo = tvRoadSideAssistanceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTcsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTcsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.contact_tcs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTcsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id for the error message. Because the lookups run in this
    // order, the first absent view wins: if both iv_qck_dail_credit and tv_road_side_assistance_no
    // are missing, only iv_qck_dail_credit is reported.
    missingId: {
      id = R.id.Rl_contact_tcs_email;
      RelativeLayout RlContactTcsEmail = ViewBindings.findChildViewById(rootView, id);
      if (RlContactTcsEmail == null) {
        break missingId;
      }

      id = R.id.Rl_contact_tcs_for_other_query;
      RelativeLayout RlContactTcsForOtherQuery = ViewBindings.findChildViewById(rootView, id);
      if (RlContactTcsForOtherQuery == null) {
        break missingId;
      }

      id = R.id.Rl_contact_tcs_for_roadside_assistance;
      RelativeLayout RlContactTcsForRoadsideAssistance = ViewBindings.findChildViewById(rootView, id);
      if (RlContactTcsForRoadsideAssistance == null) {
        break missingId;
      }

      id = R.id.Rl_contact_tcs_service;
      RelativeLayout RlContactTcsService = ViewBindings.findChildViewById(rootView, id);
      if (RlContactTcsService == null) {
        break missingId;
      }

      id = R.id.iv_contact_tcs_icon;
      ImageView ivContactTcsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactTcsIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_below_roadside;
      ImageView ivLineBelowRoadside = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBelowRoadside == null) {
        break missingId;
      }

      id = R.id.iv_qck_dail_call_integrated;
      ImageView ivQckDailCallIntegrated = ViewBindings.findChildViewById(rootView, id);
      if (ivQckDailCallIntegrated == null) {
        break missingId;
      }

      id = R.id.iv_qck_dail_credit;
      ImageView ivQckDailCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivQckDailCredit == null) {
        break missingId;
      }

      id = R.id.iv_qck_dail_integreted;
      ImageView ivQckDailIntegreted = ViewBindings.findChildViewById(rootView, id);
      if (ivQckDailIntegreted == null) {
        break missingId;
      }

      id = R.id.iv_qck_dail_road_side;
      ImageView ivQckDailRoadSide = ViewBindings.findChildViewById(rootView, id);
      if (ivQckDailRoadSide == null) {
        break missingId;
      }

      id = R.id.tv_road_side_assistance_no;
      CustomTextView tvRoadSideAssistanceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadSideAssistanceNo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ContactTcsLayoutBinding((LinearLayout) rootView, RlContactTcsEmail,
          RlContactTcsForOtherQuery, RlContactTcsForRoadsideAssistance, RlContactTcsService,
          ivContactTcsIcon, ivLineBelowRoadside, ivQckDailCallIntegrated, ivQckDailCredit,
          ivQckDailIntegreted, ivQckDailRoadSide, tvRoadSideAssistanceNo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
