/*
 * Binds a list-item layout with a header container, four row containers, ten text views and two
 * plain views. Both inflate overloads produce the view tree and pass it to bind. bind resolves all
 * seventeen children by id in a fixed order and throws, naming the first one absent, so a returned
 * binding has every field non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Fields, constructor parameters and lookups all follow the alphabetical order of the ids, so the
 * Four members come before One, Three and Two. Keep these three lists in the same order when
 * adding a view.
 */
public final class CardManagementListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llItemHeader;

  /**
   * The four row containers are typed RelativeLayout. A view of another class at these ids fails
   * at assignment with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlAccountItemFour;

  @NonNull
  public final RelativeLayout rlAccountItemOne;

  @NonNull
  public final RelativeLayout rlAccountItemThree;

  @NonNull
  public final RelativeLayout rlAccountItemTwo;

  /**
   * Typed CustomTextView. As with the containers, a wrong widget class at the id throws
   * ClassCastException where it is assigned in bind.
   */
  @NonNull
  public final CustomTextView tvAccountNoLbl;

  @NonNull
  public final CustomTextView tvDriverName;

  @NonNull
  public final CustomTextView tvItemFourTypeLbl;

  @NonNull
  public final CustomTextView tvItemFourTypeNo;

  @NonNull
  public final CustomTextView tvItemOneTypeLbl;

  @NonNull
  public final CustomTextView tvItemOneTypeNo;

  @NonNull
  public final CustomTextView tvItemThreeTypeLbl;

  @NonNull
  public final CustomTextView tvItemThreeTypeNo;

  @NonNull
  public final CustomTextView tvItemTwoTypeLbl;

  @NonNull
  public final CustomTextView tvItemTwoTypeNo;

  /**
   * Typed as plain View, so any widget class at this id satisfies the lookup.
   */
  @NonNull
  public final View vHorizontalLine;

  /**
   * Bound from the id named view, also typed as plain View.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root plus seventeen views, in the same order as the lookups in bind. Private, so
   * only bind can create instances.
   */
  private CardManagementListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llItemHeader, @NonNull RelativeLayout rlAccountItemFour,
      @NonNull RelativeLayout rlAccountItemOne, @NonNull RelativeLayout rlAccountItemThree,
      @NonNull RelativeLayout rlAccountItemTwo, @NonNull CustomTextView tvAccountNoLbl,
      @NonNull CustomTextView tvDriverName, @NonNull CustomTextView tvItemFourTypeLbl,
      @NonNull CustomTextView tvItemFourTypeNo, @NonNull CustomTextView tvItemOneTypeLbl,
      @NonNull CustomTextView tvItemOneTypeNo, @NonNull CustomTextView tvItemThreeTypeLbl,
      @NonNull CustomTextView tvItemThreeTypeNo, @NonNull CustomTextView tvItemTwoTypeLbl,
      @NonNull CustomTextView tvItemTwoTypeNo, @NonNull View vHorizontalLine, @NonNull View view) {
    this.rootView = rootView;
    this.llItemHeader = llItemHeader;
    this.rlAccountItemFour = rlAccountItemFour;
    this.rlAccountItemOne = rlAccountItemOne;
    this.rlAccountItemThree = rlAccountItemThree;
    this.rlAccountItemTwo = rlAccountItemTwo;
    this.tvAccountNoLbl = tvAccountNoLbl;
    this.tvDriverName = tvDriverName;
    this.tvItemFourTypeLbl = tvItemFourTypeLbl;
    this.tvItemFourTypeNo = tvItemFourTypeNo;
    this.tvItemOneTypeLbl = tvItemOneTypeLbl;
    this.tvItemOneTypeNo = tvItemOneTypeNo;
    this.tvItemThreeTypeLbl = tvItemThreeTypeLbl;
    this.tvItemThreeTypeNo = tvItemThreeTypeNo;
    this.tvItemTwoTypeLbl = tvItemTwoTypeLbl;
    this.tvItemTwoTypeNo = tvItemTwoTypeNo;
    this.vHorizontalLine = vHorizontalLine;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManagementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManagementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the caller decides where the view goes. For list items, a
    // container can pass itself as parent to get layout params while leaving attachToParent false.
    View root = inflater.inflate(R.layout.card_management_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardManagementListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Seventeen lookups run in order, and the first null ends the block. For example, if the ten
    // text views exist but v_horizontal_line does not, id equals R.id.v_horizontal_line at the
    // break, and the lookup for view is skipped.
    missingId: {
      id = R.id.ll_item_header;
      RelativeLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.rl_account_item_four;
      RelativeLayout rlAccountItemFour = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountItemFour == null) {
        break missingId;
      }

      id = R.id.rl_account_item_one;
      RelativeLayout rlAccountItemOne = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountItemOne == null) {
        break missingId;
      }

      id = R.id.rl_account_item_three;
      RelativeLayout rlAccountItemThree = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountItemThree == null) {
        break missingId;
      }

      id = R.id.rl_account_item_two;
      RelativeLayout rlAccountItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_account_no_lbl;
      CustomTextView tvAccountNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLbl == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      CustomTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_item_four_type_lbl;
      CustomTextView tvItemFourTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourTypeLbl == null) {
        break missingId;
      }

      id = R.id.tv_item_four_type_no;
      CustomTextView tvItemFourTypeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourTypeNo == null) {
        break missingId;
      }

      id = R.id.tv_item_one_type_lbl;
      CustomTextView tvItemOneTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOneTypeLbl == null) {
        break missingId;
      }

      id = R.id.tv_item_one_type_no;
      CustomTextView tvItemOneTypeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOneTypeNo == null) {
        break missingId;
      }

      id = R.id.tv_item_three_type_lbl;
      CustomTextView tvItemThreeTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeTypeLbl == null) {
        break missingId;
      }

      id = R.id.tv_item_three_type_no;
      CustomTextView tvItemThreeTypeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeTypeNo == null) {
        break missingId;
      }

      id = R.id.tv_item_two_type_lbl;
      CustomTextView tvItemTwoTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoTypeLbl == null) {
        break missingId;
      }

      id = R.id.tv_item_two_type_no;
      CustomTextView tvItemTwoTypeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoTypeNo == null) {
        break missingId;
      }

      id = R.id.v_horizontal_line;
      View vHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLine == null) {
        break missingId;
      }

      // The last lookup. Only after it succeeds does control reach the constructor.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new CardManagementListItemBinding((ConstraintLayout) rootView, llItemHeader,
          rlAccountItemFour, rlAccountItemOne, rlAccountItemThree, rlAccountItemTwo, tvAccountNoLbl,
          tvDriverName, tvItemFourTypeLbl, tvItemFourTypeNo, tvItemOneTypeLbl, tvItemOneTypeNo,
          tvItemThreeTypeLbl, tvItemThreeTypeNo, tvItemTwoTypeLbl, tvItemTwoTypeNo, vHorizontalLine,
          view);
    }
    // Converts the failing id into its resource name, so the exception identifies which of the
    // seventeen views is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
