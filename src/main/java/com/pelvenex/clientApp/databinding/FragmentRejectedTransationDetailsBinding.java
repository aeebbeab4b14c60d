/*
 * Wraps the inflated rejected-transaction details layout, giving typed access to its header,
 * address block, account rows, item label and number pairs, date, phone, error text and scroll
 * container. inflate turns the layout resource into a view and passes it to bind. bind looks up
 * each child by id, wraps the two included layouts through their own binding classes, and feeds
 * the results to the private constructor in one call. Every view is required except the check
 * layout, which may be absent and is then stored as null. A missing required view, or a root that
 * is not a RelativeLayout, makes bind throw instead of returning a partial binding.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Fields are final and assigned once in the constructor; all but checkLayout are guaranteed
 * non-null by bind.
 */
public final class FragmentRejectedTransationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one nullable field: it is null whenever the inflated layout has no check_layout child, so
   * callers must test it before use.
   */
  @Nullable
  public final TransactionDetailCheckBinding checkLayout;

  /**
   * Built from the header child by HeaderWithBackBinding.bind, so it is a binding object rather
   * than a view.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBelowAddrs;

  @NonNull
  public final LinearLayout llAccountItem;

  @NonNull
  public final LinearLayout llAccountRowOne;

  @NonNull
  public final LinearLayout llAccountRowTwo;

  @NonNull
  public final RelativeLayout rlAccountItemFour;

  @NonNull
  public final RelativeLayout rlAccountItemOne;

  @NonNull
  public final RelativeLayout rlAccountItemThree;

  @NonNull
  public final RelativeLayout rlAccountItemTwo;

  @NonNull
  public final RelativeLayout rlAccountNoHeading;

  @NonNull
  public final RelativeLayout rlAddrs;

  @NonNull
  public final ScrollView svTransDetails;

  @NonNull
  public final CustomTextView tvAccountNoLbl;

  @NonNull
  public final CustomTextView tvCityState;

  @NonNull
  public final CustomTextView tvDate;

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

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvRejectedTransactionErrors;

  @NonNull
  public final CustomTextView tvStreetAddrs;

  /**
   * Private, so bind is the only caller; it may pass checkLayout as null but only passes the other
   * arguments after finding each one.
   */
  private FragmentRejectedTransationDetailsBinding(@NonNull RelativeLayout rootView,
      @Nullable TransactionDetailCheckBinding checkLayout, @NonNull HeaderWithBackBinding header,
      @NonNull View lineBelowAddrs, @NonNull LinearLayout llAccountItem,
      @NonNull LinearLayout llAccountRowOne, @NonNull LinearLayout llAccountRowTwo,
      @NonNull RelativeLayout rlAccountItemFour, @NonNull RelativeLayout rlAccountItemOne,
      @NonNull RelativeLayout rlAccountItemThree, @NonNull RelativeLayout rlAccountItemTwo,
      @NonNull RelativeLayout rlAccountNoHeading, @NonNull RelativeLayout rlAddrs,
      @NonNull ScrollView svTransDetails, @NonNull CustomTextView tvAccountNoLbl,
      @NonNull CustomTextView tvCityState, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvItemFourTypeLbl, @NonNull CustomTextView tvItemFourTypeNo,
      @NonNull CustomTextView tvItemOneTypeLbl, @NonNull CustomTextView tvItemOneTypeNo,
      @NonNull CustomTextView tvItemThreeTypeLbl, @NonNull CustomTextView tvItemThreeTypeNo,
      @NonNull CustomTextView tvItemTwoTypeLbl, @NonNull CustomTextView tvItemTwoTypeNo,
      @NonNull CustomTextView tvPhone, @NonNull CustomTextView tvRejectedTransactionErrors,
      @NonNull CustomTextView tvStreetAddrs) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.header = header;
    this.lineBelowAddrs = lineBelowAddrs;
    this.llAccountItem = llAccountItem;
    this.llAccountRowOne = llAccountRowOne;
    this.llAccountRowTwo = llAccountRowTwo;
    this.rlAccountItemFour = rlAccountItemFour;
    this.rlAccountItemOne = rlAccountItemOne;
    this.rlAccountItemThree = rlAccountItemThree;
    this.rlAccountItemTwo = rlAccountItemTwo;
    this.rlAccountNoHeading = rlAccountNoHeading;
    this.rlAddrs = rlAddrs;
    this.svTransDetails = svTransDetails;
    this.tvAccountNoLbl = tvAccountNoLbl;
    this.tvCityState = tvCityState;
    this.tvDate = tvDate;
    this.tvItemFourTypeLbl = tvItemFourTypeLbl;
    this.tvItemFourTypeNo = tvItemFourTypeNo;
    this.tvItemOneTypeLbl = tvItemOneTypeLbl;
    this.tvItemOneTypeNo = tvItemOneTypeNo;
    this.tvItemThreeTypeLbl = tvItemThreeTypeLbl;
    this.tvItemThreeTypeNo = tvItemThreeTypeNo;
    this.tvItemTwoTypeLbl = tvItemTwoTypeLbl;
    this.tvItemTwoTypeNo = tvItemTwoTypeNo;
    this.tvPhone = tvPhone;
    this.tvRejectedTransactionErrors = tvRejectedTransactionErrors;
    this.tvStreetAddrs = tvStreetAddrs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectedTransationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectedTransationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the new root and not the parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rejected_transation_details, parent, false);
    // A non-null parent is required when attachToParent is true, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectedTransationDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // A failed required lookup breaks out of this labeled block past the return to the error path
    // below. Example: id is first set to R.id.check_layout, but no break follows that lookup, and
    // id is reassigned to R.id.header before the next check. So the exception can never name
    // check_layout, only the first required view that is missing.
    missingId: {
      id = R.id.check_layout;
      TransactionDetailCheckBinding checkLayout;
      View checkLayout_ = ViewBindings.findChildViewById(rootView, id);
      // Absence is not an error here: the binding is set to null and lookup carries on, unlike
      // every other id below.
      if (checkLayout_ == null) {
        checkLayout = null;
      } else {
        // Only reached when the child was found, so TransactionDetailCheckBinding.bind is never
        // handed null from this method.
        checkLayout = TransactionDetailCheckBinding.bind(checkLayout_);
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created before the later checks run; if any of them fails, this nested binding is thrown
      // away with the exception.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.line_below_addrs;
      View lineBelowAddrs = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowAddrs == null) {
        break missingId;
      }

      id = R.id.ll_account_item;
      LinearLayout llAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (llAccountItem == null) {
        break missingId;
      }

      id = R.id.ll_account_row_one;
      LinearLayout llAccountRowOne = ViewBindings.findChildViewById(rootView, id);
      if (llAccountRowOne == null) {
        break missingId;
      }

      id = R.id.ll_account_row_two;
      LinearLayout llAccountRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountRowTwo == null) {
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

      id = R.id.rl_account_no_heading;
      RelativeLayout rlAccountNoHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountNoHeading == null) {
        break missingId;
      }

      id = R.id.rl_addrs;
      RelativeLayout rlAddrs = ViewBindings.findChildViewById(rootView, id);
      if (rlAddrs == null) {
        break missingId;
      }

      id = R.id.sv_transDetails;
      ScrollView svTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (svTransDetails == null) {
        break missingId;
      }

      id = R.id.tv_account_no_lbl;
      CustomTextView tvAccountNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLbl == null) {
        break missingId;
      }

      id = R.id.tv_city_state;
      CustomTextView tvCityState = ViewBindings.findChildViewById(rootView, id);
      if (tvCityState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_phone;
      CustomTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rejected_transaction_errors;
      CustomTextView tvRejectedTransactionErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedTransactionErrors == null) {
        break missingId;
      }

      id = R.id.tv_street_addrs;
      CustomTextView tvStreetAddrs = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetAddrs == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share the
      // CustomTextView or RelativeLayout type, so swapping two would still compile but wire a
      // field to the wrong view. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentRejectedTransationDetailsBinding((RelativeLayout) rootView, checkLayout,
          binding_header, lineBelowAddrs, llAccountItem, llAccountRowOne, llAccountRowTwo,
          rlAccountItemFour, rlAccountItemOne, rlAccountItemThree, rlAccountItemTwo,
          rlAccountNoHeading, rlAddrs, svTransDetails, tvAccountNoLbl, tvCityState, tvDate,
          tvItemFourTypeLbl, tvItemFourTypeNo, tvItemOneTypeLbl, tvItemOneTypeNo,
          tvItemThreeTypeLbl, tvItemThreeTypeNo, tvItemTwoTypeLbl, tvItemTwoTypeNo, tvPhone,
          tvRejectedTransactionErrors, tvStreetAddrs);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
