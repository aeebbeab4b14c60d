/*
 * Holds direct references to the views of the fragment_more_options layout, so callers can reach
 * each menu label, container and divider line without repeated lookups. An instance is made only
 * through inflate, which builds the view tree, or bind, which takes a root that is already
 * inflated. Both paths end in bind, which looks up every required child by id and passes them all
 * to the private constructor. Every reference is final and set once, so a binding stays tied to
 * the one tree it was built from. If any child is missing, bind throws rather than return a partly
 * filled binding.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Implements ViewBinding, so generic code can call getRoot on it and receive the top view of the
 * bound tree.
 */
public final class FragmentMoreOptionsBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RLLogout;

  @NonNull
  public final CustomTextView logout;

  @NonNull
  public final RelativeLayout rlMenuNotification;

  @NonNull
  public final RelativeLayout rlOptions;

  /**
   * Typed RelativeLayout rather than CustomTextView, so the view under tv_logout must be a
   * RelativeLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout tvLogout;

  @NonNull
  public final CustomTextView tvMenuCardLessFueling;

  @NonNull
  public final CustomTextView tvMenuFeedback;

  @NonNull
  public final CustomTextView tvMenuHome;

  @NonNull
  public final CustomTextView tvMenuNotification;

  @NonNull
  public final CustomTextView tvMenuNotificationCount;

  @NonNull
  public final CustomTextView tvMenuOrderSupplies;

  @NonNull
  public final CustomTextView tvMenuProfileLocation;

  @NonNull
  public final CustomTextView tvMenuProfileName;

  @NonNull
  public final CustomTextView tvMenuReports;

  @NonNull
  public final CustomTextView tvMenuRfp;

  @NonNull
  public final CustomTextView tvMenuSelectProfile;

  @NonNull
  public final CustomTextView tvMenuSetting;

  @NonNull
  public final CustomTextView tvMenuTcsDocuments;

  @NonNull
  public final CustomTextView tvTransparent;

  /**
   * Divider-style fields like this one are held as plain View, so any view class placed under the
   * id passes bind, and only View methods are available without a cast.
   */
  @NonNull
  public final View vBelowLogout;

  @NonNull
  public final View vMenuFeedbackLine;

  @NonNull
  public final View vMenuLineCardLessFueling;

  @NonNull
  public final View vMenuLineOrderSupplies;

  @NonNull
  public final View vMenuLineReports;

  @NonNull
  public final View vMenuLineSelectProfile;

  @NonNull
  public final View vMenuNotificationLine;

  @NonNull
  public final View vMenuRfp;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded. Each
   * argument is stored as given, in the same order as the fields.
   */
  private FragmentMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLLogout, @NonNull CustomTextView logout,
      @NonNull RelativeLayout rlMenuNotification, @NonNull RelativeLayout rlOptions,
      @NonNull RelativeLayout tvLogout, @NonNull CustomTextView tvMenuCardLessFueling,
      @NonNull CustomTextView tvMenuFeedback, @NonNull CustomTextView tvMenuHome,
      @NonNull CustomTextView tvMenuNotification, @NonNull CustomTextView tvMenuNotificationCount,
      @NonNull CustomTextView tvMenuOrderSupplies, @NonNull CustomTextView tvMenuProfileLocation,
      @NonNull CustomTextView tvMenuProfileName, @NonNull CustomTextView tvMenuReports,
      @NonNull CustomTextView tvMenuRfp, @NonNull CustomTextView tvMenuSelectProfile,
      @NonNull CustomTextView tvMenuSetting, @NonNull CustomTextView tvMenuTcsDocuments,
      @NonNull CustomTextView tvTransparent, @NonNull View vBelowLogout,
      @NonNull View vMenuFeedbackLine, @NonNull View vMenuLineCardLessFueling,
      @NonNull View vMenuLineOrderSupplies, @NonNull View vMenuLineReports,
      @NonNull View vMenuLineSelectProfile, @NonNull View vMenuNotificationLine,
      @NonNull View vMenuRfp) {
    this.rootView = rootView;
    this.RLLogout = RLLogout;
    this.logout = logout;
    this.rlMenuNotification = rlMenuNotification;
    this.rlOptions = rlOptions;
    this.tvLogout = tvLogout;
    this.tvMenuCardLessFueling = tvMenuCardLessFueling;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuHome = tvMenuHome;
    this.tvMenuNotification = tvMenuNotification;
    this.tvMenuNotificationCount = tvMenuNotificationCount;
    this.tvMenuOrderSupplies = tvMenuOrderSupplies;
    this.tvMenuProfileLocation = tvMenuProfileLocation;
    this.tvMenuProfileName = tvMenuProfileName;
    this.tvMenuReports = tvMenuReports;
    this.tvMenuRfp = tvMenuRfp;
    this.tvMenuSelectProfile = tvMenuSelectProfile;
    this.tvMenuSetting = tvMenuSetting;
    this.tvMenuTcsDocuments = tvMenuTcsDocuments;
    this.tvTransparent = tvTransparent;
    this.vBelowLogout = vBelowLogout;
    this.vMenuFeedbackLine = vMenuFeedbackLine;
    this.vMenuLineCardLessFueling = vMenuLineCardLessFueling;
    this.vMenuLineOrderSupplies = vMenuLineOrderSupplies;
    this.vMenuLineReports = vMenuLineReports;
    this.vMenuLineSelectProfile = vMenuLineSelectProfile;
    this.vMenuNotificationLine = vMenuNotificationLine;
    this.vMenuRfp = vMenuRfp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not turned into
   * LayoutParams. Use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies matching layout
    // params, and the root is attached by addView below, so bind receives the inflated root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stores each id before its lookup, so that on the
   * first miss id still names the view that was not found. Example: if tv_menu_home is absent, the
   * seven lookups before it succeed, id is set to R.id.tv_menu_home, the null check breaks out,
   * and the message ends with a name of the form package:id/tv_menu_home. No id after that one is
   * checked.
   */
  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break jumps to the error path that follows it, while the return at the
    // end of the block skips that path entirely.
    missingId: {
      id = R.id.RL_logout;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type at this assignment. A view of the wrong class therefore throws
      // ClassCastException here, not the missing-id exception.
      RelativeLayout RLLogout = ViewBindings.findChildViewById(rootView, id);
      if (RLLogout == null) {
        break missingId;
      }

      id = R.id.logout;
      CustomTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_menu_notification;
      RelativeLayout rlMenuNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotification == null) {
        break missingId;
      }

      id = R.id.rl_options;
      RelativeLayout rlOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlOptions == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      RelativeLayout tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_menu_card_less_fueling;
      CustomTextView tvMenuCardLessFueling = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCardLessFueling == null) {
        break missingId;
      }

      id = R.id.tv_menu_feedback;
      CustomTextView tvMenuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFeedback == null) {
        break missingId;
      }

      id = R.id.tv_menu_home;
      CustomTextView tvMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHome == null) {
        break missingId;
      }

      id = R.id.tv_menu_notification;
      CustomTextView tvMenuNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNotification == null) {
        break missingId;
      }

      // A missing count label fails the whole bind just like any other child. None of these views
      // is treated as optional.
      id = R.id.tv_menu_notification_count;
      CustomTextView tvMenuNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_order_supplies;
      CustomTextView tvMenuOrderSupplies = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOrderSupplies == null) {
        break missingId;
      }

      id = R.id.tv_menu_profile_location;
      CustomTextView tvMenuProfileLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProfileLocation == null) {
        break missingId;
      }

      id = R.id.tv_menu_profile_name;
      CustomTextView tvMenuProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProfileName == null) {
        break missingId;
      }

      id = R.id.tv_menu_reports;
      CustomTextView tvMenuReports = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuReports == null) {
        break missingId;
      }

      id = R.id.tv_menu_rfp;
      CustomTextView tvMenuRfp = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRfp == null) {
        break missingId;
      }

      id = R.id.tv_menu_select_profile;
      CustomTextView tvMenuSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSelectProfile == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      CustomTextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.tv_menu_tcs_documents;
      CustomTextView tvMenuTcsDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTcsDocuments == null) {
        break missingId;
      }

      id = R.id.tv_transparent;
      CustomTextView tvTransparent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparent == null) {
        break missingId;
      }

      id = R.id.v_below_logout;
      View vBelowLogout = ViewBindings.findChildViewById(rootView, id);
      if (vBelowLogout == null) {
        break missingId;
      }

      id = R.id.v_menu_feedback_line;
      View vMenuFeedbackLine = ViewBindings.findChildViewById(rootView, id);
      if (vMenuFeedbackLine == null) {
        break missingId;
      }

      id = R.id.v_menu_line_card_less_fueling;
      View vMenuLineCardLessFueling = ViewBindings.findChildViewById(rootView, id);
      if (vMenuLineCardLessFueling == null) {
        break missingId;
      }

      id = R.id.v_menu_line_order_supplies;
      View vMenuLineOrderSupplies = ViewBindings.findChildViewById(rootView, id);
      if (vMenuLineOrderSupplies == null) {
        break missingId;
      }

      id = R.id.v_menu_line_reports;
      View vMenuLineReports = ViewBindings.findChildViewById(rootView, id);
      if (vMenuLineReports == null) {
        break missingId;
      }

      id = R.id.v_menu_line_select_profile;
      View vMenuLineSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (vMenuLineSelectProfile == null) {
        break missingId;
      }

      id = R.id.v_menu_notification_line;
      View vMenuNotificationLine = ViewBindings.findChildViewById(rootView, id);
      if (vMenuNotificationLine == null) {
        break missingId;
      }

      id = R.id.v_menu_rfp;
      View vMenuRfp = ViewBindings.findChildViewById(rootView, id);
      if (vMenuRfp == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views. The cast assumes the layout's
      // root is a RelativeLayout; any other root class fails here with ClassCastException.
      return new FragmentMoreOptionsBinding((RelativeLayout) rootView, RLLogout, logout,
          rlMenuNotification, rlOptions, tvLogout, tvMenuCardLessFueling, tvMenuFeedback,
          tvMenuHome, tvMenuNotification, tvMenuNotificationCount, tvMenuOrderSupplies,
          tvMenuProfileLocation, tvMenuProfileName, tvMenuReports, tvMenuRfp, tvMenuSelectProfile,
          tvMenuSetting, tvMenuTcsDocuments, tvTransparent, vBelowLogout, vMenuFeedbackLine,
          vMenuLineCardLessFueling, vMenuLineOrderSupplies, vMenuLineReports, vMenuLineSelectProfile,
          vMenuNotificationLine, vMenuRfp);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces inside bind itself, so no caller can ever read one of the @NonNull
    // fields as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
