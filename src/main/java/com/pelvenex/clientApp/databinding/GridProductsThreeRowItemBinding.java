/*
 * Binds the grid_products_three_row_item layout: a LinearLayout root, two diesel-limit
 * CustomTextViews and six weekday CustomTextViews. Either inflate overload inflates the layout and
 * calls bind. bind resolves the eight children one at a time and builds the binding only after all
 * of them are found; otherwise it throws a NullPointerException with the first missing ID.
 * Instances come only from bind, so every public field is set and non-null for the binding's
 * lifetime.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class GridProductsThreeRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rlAccountItemOne;

  @NonNull
  public final CustomTextView tvDieselLimitText;

  @NonNull
  public final CustomTextView tvDieselLimitValue;

  @NonNull
  public final CustomTextView tvWeekdayFive;

  @NonNull
  public final CustomTextView tvWeekdayFour;

  @NonNull
  public final CustomTextView tvWeekdayOne;

  @NonNull
  public final CustomTextView tvWeekdaySix;

  @NonNull
  public final CustomTextView tvWeekdayThree;

  @NonNull
  public final CustomTextView tvWeekdayTwo;

  private GridProductsThreeRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAccountItemOne, @NonNull CustomTextView tvDieselLimitText,
      @NonNull CustomTextView tvDieselLimitValue, @NonNull CustomTextView tvWeekdayFive,
      @NonNull CustomTextView tvWeekdayFour, @NonNull CustomTextView tvWeekdayOne,
      @NonNull CustomTextView tvWeekdaySix, @NonNull CustomTextView tvWeekdayThree,
      @NonNull CustomTextView tvWeekdayTwo) {
    this.rootView = rootView;
    this.rlAccountItemOne = rlAccountItemOne;
    this.tvDieselLimitText = tvDieselLimitText;
    this.tvDieselLimitValue = tvDieselLimitValue;
    this.tvWeekdayFive = tvWeekdayFive;
    this.tvWeekdayFour = tvWeekdayFour;
    this.tvWeekdayOne = tvWeekdayOne;
    this.tvWeekdaySix = tvWeekdaySix;
    this.tvWeekdayThree = tvWeekdayThree;
    this.tvWeekdayTwo = tvWeekdayTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsThreeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsThreeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
    // needs the layout root. Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_products_three_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsThreeRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no lookup because the root itself is cast, so a root that is not a LinearLayout
      // fails here with ClassCastException before any child is searched.
      LinearLayout rlAccountItemOne = (LinearLayout) rootView;

      id = R.id.tv_diesel_limit_text;
      CustomTextView tvDieselLimitText = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselLimitText == null) {
        break missingId;
      }

      id = R.id.tv_diesel_limit_value;
      CustomTextView tvDieselLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselLimitValue == null) {
        break missingId;
      }

      // The weekday lookups run in the order five, four, one, six, three, two, which is
      // alphabetical by ID rather than numeric. So if tv_weekday_one and tv_weekday_two are both
      // absent, the exception names tv_weekday_one. If tv_weekday_five is absent, nothing after it
      // is searched.
      id = R.id.tv_weekday_five;
      CustomTextView tvWeekdayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayFive == null) {
        break missingId;
      }

      id = R.id.tv_weekday_four;
      CustomTextView tvWeekdayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayFour == null) {
        break missingId;
      }

      id = R.id.tv_weekday_one;
      CustomTextView tvWeekdayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayOne == null) {
        break missingId;
      }

      id = R.id.tv_weekday_six;
      CustomTextView tvWeekdaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdaySix == null) {
        break missingId;
      }

      id = R.id.tv_weekday_three;
      CustomTextView tvWeekdayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayThree == null) {
        break missingId;
      }

      id = R.id.tv_weekday_two;
      CustomTextView tvWeekdayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayTwo == null) {
        break missingId;
      }

      return new GridProductsThreeRowItemBinding((LinearLayout) rootView, rlAccountItemOne,
          tvDieselLimitText, tvDieselLimitValue, tvWeekdayFive, tvWeekdayFour, tvWeekdayOne,
          tvWeekdaySix, tvWeekdayThree, tvWeekdayTwo);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before it searches;
    // getResourceName turns that into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
