/*
 * Binds the home_balances layout, a LinearLayout root holding three RelativeLayout rows and their
 * image and text views, to fourteen typed final fields. inflate builds the view tree and passes it
 * to bind. bind resolves each child id in a fixed order and returns an instance only when all
 * fourteen are present. Otherwise it throws, naming the first id it could not find. Callers keep
 * the returned object and read views from its fields instead of calling findViewById again.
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

/**
 * Immutable after construction. The fields point at views inside rootView's tree, so the binding
 * stays valid only as long as that tree is the one on screen.
 */
public final class HomeBalancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLifeTimeNext;

  @NonNull
  public final ImageView ivStatementValue;

  @NonNull
  public final ImageView ivTodaysValue;

  /**
   * lifeTime, statementActivity and todaysActtivity are the RelativeLayout containers found under
   * these ids. Their image and text views are separate fields, looked up from the same root.
   */
  @NonNull
  public final RelativeLayout lifeTime;

  @NonNull
  public final RelativeLayout statementActivity;

  @NonNull
  public final RelativeLayout todaysActtivity;

  @NonNull
  public final CustomTextView tvCreditLbl;

  @NonNull
  public final CustomTextView tvCreditValue;

  @NonNull
  public final CustomTextView tvLifeLbl;

  @NonNull
  public final CustomTextView tvLifeValue;

  @NonNull
  public final CustomTextView tvStatementLbl;

  @NonNull
  public final CustomTextView tvStatementValue;

  @NonNull
  public final CustomTextView tvTodaysLbl;

  @NonNull
  public final CustomTextView tvTodaysValue;

  /**
   * The parameter order here must match the argument order in bind. Most parameters share the type
   * CustomTextView, so swapping two still compiles but wires the wrong views to the fields.
   */
  private HomeBalancesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLifeTimeNext,
      @NonNull ImageView ivStatementValue, @NonNull ImageView ivTodaysValue,
      @NonNull RelativeLayout lifeTime, @NonNull RelativeLayout statementActivity,
      @NonNull RelativeLayout todaysActtivity, @NonNull CustomTextView tvCreditLbl,
      @NonNull CustomTextView tvCreditValue, @NonNull CustomTextView tvLifeLbl,
      @NonNull CustomTextView tvLifeValue, @NonNull CustomTextView tvStatementLbl,
      @NonNull CustomTextView tvStatementValue, @NonNull CustomTextView tvTodaysLbl,
      @NonNull CustomTextView tvTodaysValue) {
    this.rootView = rootView;
    this.ivLifeTimeNext = ivLifeTimeNext;
    this.ivStatementValue = ivStatementValue;
    this.ivTodaysValue = ivTodaysValue;
    this.lifeTime = lifeTime;
    this.statementActivity = statementActivity;
    this.todaysActtivity = todaysActtivity;
    this.tvCreditLbl = tvCreditLbl;
    this.tvCreditValue = tvCreditValue;
    this.tvLifeLbl = tvLifeLbl;
    this.tvLifeValue = tvLifeValue;
    this.tvStatementLbl = tvStatementLbl;
    this.tvStatementValue = tvStatementValue;
    this.tvTodaysLbl = tvTodaysLbl;
    this.tvTodaysValue = tvTodaysValue;
  }

  /**
   * Returns the LinearLayout given to bind, not any parent passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the addView call below throws
   * NullPointerException, so callers that attach must supply the parent.
   */
  @NonNull
  public static HomeBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so that root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.home_balances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first absent view, so only that id appears in
   * the error even if several are missing.
   */
  @NonNull
  public static HomeBalancesBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    // A labeled block lets every null check jump to the same error path with a plain break,
    // instead of repeating the throw fourteen times.
    missingId: {
      id = R.id.iv_life_time_next;
      ImageView ivLifeTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeTimeNext == null) {
        break missingId;
      }

      id = R.id.iv_statement_value;
      ImageView ivStatementValue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatementValue == null) {
        break missingId;
      }

      id = R.id.iv_todays_value;
      ImageView ivTodaysValue = ViewBindings.findChildViewById(rootView, id);
      if (ivTodaysValue == null) {
        break missingId;
      }

      id = R.id.life_time;
      RelativeLayout lifeTime = ViewBindings.findChildViewById(rootView, id);
      if (lifeTime == null) {
        break missingId;
      }

      id = R.id.statement_activity;
      RelativeLayout statementActivity = ViewBindings.findChildViewById(rootView, id);
      if (statementActivity == null) {
        break missingId;
      }

      // The id is spelled todays_acttivity and must match the layout exactly. A layout using
      // another spelling fails here at runtime rather than at build time.
      id = R.id.todays_acttivity;
      RelativeLayout todaysActtivity = ViewBindings.findChildViewById(rootView, id);
      if (todaysActtivity == null) {
        break missingId;
      }

      id = R.id.tv_credit_lbl;
      CustomTextView tvCreditLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLbl == null) {
        break missingId;
      }

      id = R.id.tv_credit_value;
      CustomTextView tvCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tv_life_lbl;
      CustomTextView tvLifeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeLbl == null) {
        break missingId;
      }

      id = R.id.tv_life_value;
      CustomTextView tvLifeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeValue == null) {
        break missingId;
      }

      id = R.id.tv_statement_lbl;
      CustomTextView tvStatementLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementLbl == null) {
        break missingId;
      }

      id = R.id.tv_statement_value;
      CustomTextView tvStatementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementValue == null) {
        break missingId;
      }

      id = R.id.tv_todays_lbl;
      CustomTextView tvTodaysLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaysLbl == null) {
        break missingId;
      }

      id = R.id.tv_todays_value;
      CustomTextView tvTodaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaysValue == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException even after every child was found.
      return new HomeBalancesBinding((LinearLayout) rootView, ivLifeTimeNext, ivStatementValue,
          ivTodaysValue, lifeTime, statementActivity, todaysActtivity, tvCreditLbl, tvCreditValue,
          tvLifeLbl, tvLifeValue, tvStatementLbl, tvStatementValue, tvTodaysLbl, tvTodaysValue);
    }
    // For example, if tv_credit_value is absent, id holds R.id.tv_credit_value when the block
    // exits, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
