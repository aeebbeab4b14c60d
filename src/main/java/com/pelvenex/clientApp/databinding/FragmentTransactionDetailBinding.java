/*
 * Wraps the view tree of the fragment_transaction_detail layout in an object whose public final
 * fields point straight at its named descendants, so callers skip repeated findViewById calls.
 * Both inflate overloads build the tree from the layout resource and pass the root to bind. bind
 * looks up every required ID below that root in a fixed order, wraps the two included sections in
 * their own binding classes, and passes everything to the private constructor. If an ID is not
 * found, bind stops at the first missing one and throws a NullPointerException naming it, so a
 * returned instance has no null fields. getRoot returns the same RelativeLayout that was bound.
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
import com.elrador.com.ui.customview.ExpandableGridView;
import com.pelvenex.clientApp.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Each field is assigned once and never changes afterwards.
 */
public final class FragmentTransactionDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * is given to RelativeLayout before it stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the view with ID check_layout, not the view itself. The views
   * inside that section are reached through this object's own fields.
   */
  @NonNull
  public final TransactionDetailCheckBinding checkLayout;

  @NonNull
  public final ExpandableGridView gvRelatedToPurchase;

  /**
   * Nested binding for the view with ID header, built the same way as checkLayout.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * Typed as plain View, like the other lineBelow fields, so no cast is applied and a view of any
   * class under these IDs is accepted.
   */
  @NonNull
  public final View lineBelowAddrs;

  @NonNull
  public final View lineBelowDiscounts;

  @NonNull
  public final View lineBelowGrossAmt;

  @NonNull
  public final View lineBelowSalesTax;

  @NonNull
  public final View lineBelowTotalAmt;

  /**
   * For this and every later field typed as a specific widget class, bind needs the view found
   * under the matching ID to be of that class.
   */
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
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlGrossAmt;

  @NonNull
  public final RelativeLayout rlSalesTax;

  @NonNull
  public final RelativeLayout rlTotalAmt;

  @NonNull
  public final RelativeLayout rlTotalFees;

  @NonNull
  public final ScrollView svTransDetails;

  /**
   * From here on every field is a CustomTextView. Label and value fields come in pairs such as
   * tvDiscountLbl and tvDiscountValue, and each member is looked up on its own, so a missing half
   * of any pair fails bind.
   */
  @NonNull
  public final CustomTextView tvAccountNoLbl;

  @NonNull
  public final CustomTextView tvCityState;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDiscountLbl;

  @NonNull
  public final CustomTextView tvDiscountValue;

  @NonNull
  public final CustomTextView tvGrossAmtLbl;

  @NonNull
  public final CustomTextView tvGrossAmtValue;

  /**
   * The item fields are declared in alphabetical order (Four, One, Three, Two), and bind checks
   * them in the same order. If several are missing, a Four ID is the one reported.
   */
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
  public final CustomTextView tvPurchaseHeading;

  @NonNull
  public final CustomTextView tvSalesTaxLbl;

  @NonNull
  public final CustomTextView tvSalesTaxValue;

  @NonNull
  public final CustomTextView tvStreetAddrs;

  @NonNull
  public final CustomTextView tvTotalAmtLbl;

  @NonNull
  public final CustomTextView tvTotalAmtValue;

  @NonNull
  public final CustomTextView tvTotalFeesLbl;

  @NonNull
  public final CustomTextView tvTotalFeesValue;

  /**
   * Stores each reference as given, without checking it. The non-null guarantee comes from bind,
   * its only caller, which reaches this constructor only after every lookup has succeeded.
   */
  private FragmentTransactionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TransactionDetailCheckBinding checkLayout,
      @NonNull ExpandableGridView gvRelatedToPurchase, @NonNull HeaderWithBackBinding header,
      @NonNull View lineBelowAddrs, @NonNull View lineBelowDiscounts,
      @NonNull View lineBelowGrossAmt, @NonNull View lineBelowSalesTax,
      @NonNull View lineBelowTotalAmt, @NonNull LinearLayout llAccountItem,
      @NonNull LinearLayout llAccountRowOne, @NonNull LinearLayout llAccountRowTwo,
      @NonNull RelativeLayout rlAccountItemFour, @NonNull RelativeLayout rlAccountItemOne,
      @NonNull RelativeLayout rlAccountItemThree, @NonNull RelativeLayout rlAccountItemTwo,
      @NonNull RelativeLayout rlAccountNoHeading, @NonNull RelativeLayout rlAddrs,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlGrossAmt,
      @NonNull RelativeLayout rlSalesTax, @NonNull RelativeLayout rlTotalAmt,
      @NonNull RelativeLayout rlTotalFees, @NonNull ScrollView svTransDetails,
      @NonNull CustomTextView tvAccountNoLbl, @NonNull CustomTextView tvCityState,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvDiscountLbl,
      @NonNull CustomTextView tvDiscountValue, @NonNull CustomTextView tvGrossAmtLbl,
      @NonNull CustomTextView tvGrossAmtValue, @NonNull CustomTextView tvItemFourTypeLbl,
      @NonNull CustomTextView tvItemFourTypeNo, @NonNull CustomTextView tvItemOneTypeLbl,
      @NonNull CustomTextView tvItemOneTypeNo, @NonNull CustomTextView tvItemThreeTypeLbl,
      @NonNull CustomTextView tvItemThreeTypeNo, @NonNull CustomTextView tvItemTwoTypeLbl,
      @NonNull CustomTextView tvItemTwoTypeNo, @NonNull CustomTextView tvPhone,
      @NonNull CustomTextView tvPurchaseHeading, @NonNull CustomTextView tvSalesTaxLbl,
      @NonNull CustomTextView tvSalesTaxValue, @NonNull CustomTextView tvStreetAddrs,
      @NonNull CustomTextView tvTotalAmtLbl, @NonNull CustomTextView tvTotalAmtValue,
      @NonNull CustomTextView tvTotalFeesLbl, @NonNull CustomTextView tvTotalFeesValue) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.gvRelatedToPurchase = gvRelatedToPurchase;
    this.header = header;
    this.lineBelowAddrs = lineBelowAddrs;
    this.lineBelowDiscounts = lineBelowDiscounts;
    this.lineBelowGrossAmt = lineBelowGrossAmt;
    this.lineBelowSalesTax = lineBelowSalesTax;
    this.lineBelowTotalAmt = lineBelowTotalAmt;
    this.llAccountItem = llAccountItem;
    this.llAccountRowOne = llAccountRowOne;
    this.llAccountRowTwo = llAccountRowTwo;
    this.rlAccountItemFour = rlAccountItemFour;
    this.rlAccountItemOne = rlAccountItemOne;
    this.rlAccountItemThree = rlAccountItemThree;
    this.rlAccountItemTwo = rlAccountItemTwo;
    this.rlAccountNoHeading = rlAccountNoHeading;
    this.rlAddrs = rlAddrs;
    this.rlDiscount = rlDiscount;
    this.rlGrossAmt = rlGrossAmt;
    this.rlSalesTax = rlSalesTax;
    this.rlTotalAmt = rlTotalAmt;
    this.rlTotalFees = rlTotalFees;
    this.svTransDetails = svTransDetails;
    this.tvAccountNoLbl = tvAccountNoLbl;
    this.tvCityState = tvCityState;
    this.tvDate = tvDate;
    this.tvDiscountLbl = tvDiscountLbl;
    this.tvDiscountValue = tvDiscountValue;
    this.tvGrossAmtLbl = tvGrossAmtLbl;
    this.tvGrossAmtValue = tvGrossAmtValue;
    this.tvItemFourTypeLbl = tvItemFourTypeLbl;
    this.tvItemFourTypeNo = tvItemFourTypeNo;
    this.tvItemOneTypeLbl = tvItemOneTypeLbl;
    this.tvItemOneTypeNo = tvItemOneTypeNo;
    this.tvItemThreeTypeLbl = tvItemThreeTypeLbl;
    this.tvItemThreeTypeNo = tvItemThreeTypeNo;
    this.tvItemTwoTypeLbl = tvItemTwoTypeLbl;
    this.tvItemTwoTypeNo = tvItemTwoTypeNo;
    this.tvPhone = tvPhone;
    this.tvPurchaseHeading = tvPurchaseHeading;
    this.tvSalesTaxLbl = tvSalesTaxLbl;
    this.tvSalesTaxValue = tvSalesTaxValue;
    this.tvStreetAddrs = tvStreetAddrs;
    this.tvTotalAmtLbl = tvTotalAmtLbl;
    this.tvTotalAmtValue = tvTotalAmtValue;
    this.tvTotalFeesLbl = tvTotalFeesLbl;
    this.tvTotalFeesValue = tvTotalFeesValue;
  }

  /**
   * Returns the RelativeLayout passed to bind, the same object on every call. Its return type is
   * narrower than the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater create the root's layout params
    // from the parent without attaching it. Attachment is left to the explicit addView below,
    // which runs only when requested.
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, and a failing bind does not undo this addView.
      parent.addView(root);
    }
    // A required ID that is missing from the inflated layout surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. rootView must be a RelativeLayout and must hold every
   * required ID among its descendants, because ViewBindings.findChildViewById searches below the
   * root and not the root itself.
   */
  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being sought. When a lookup returns null, the break leaves
    // this block with id naming that view, and the code after the block reports it. Only the path
    // where every lookup succeeds returns from inside the block.
    missingId: {
      // check_layout is the first ID checked, so a layout missing it is reported as check_layout
      // whatever else is absent.
      id = R.id.check_layout;
      View checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }
      // The included section is wrapped as soon as it is found, before the remaining IDs are
      // searched.
      TransactionDetailCheckBinding binding_checkLayout = TransactionDetailCheckBinding.bind(checkLayout);

      id = R.id.gv_related_to_purchase;
      // Assigning the generic lookup's result to an ExpandableGridView local casts it. A view of
      // another class under this ID therefore throws ClassCastException here instead of breaking
      // out of the block.
      ExpandableGridView gvRelatedToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (gvRelatedToPurchase == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // header is wrapped the same way as check_layout, right after its null check and before the
      // lineBelow lookups.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // The five lineBelow lookups keep the result as View, so only a missing ID can fail them.
      id = R.id.line_below_addrs;
      View lineBelowAddrs = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowAddrs == null) {
        break missingId;
      }

      id = R.id.line_below_discounts;
      View lineBelowDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowDiscounts == null) {
        break missingId;
      }

      id = R.id.line_below_gross_amt;
      View lineBelowGrossAmt = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowGrossAmt == null) {
        break missingId;
      }

      id = R.id.line_below_sales_tax;
      View lineBelowSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowSalesTax == null) {
        break missingId;
      }

      id = R.id.line_below_total_amt;
      View lineBelowTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTotalAmt == null) {
        break missingId;
      }

      // From here on each lookup casts to a widget class, as at gv_related_to_purchase.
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

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_gross_amt;
      RelativeLayout rlGrossAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlGrossAmt == null) {
        break missingId;
      }

      id = R.id.rl_sales_tax;
      RelativeLayout rlSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (rlSalesTax == null) {
        break missingId;
      }

      id = R.id.rl_total_amt;
      RelativeLayout rlTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalAmt == null) {
        break missingId;
      }

      id = R.id.rl_total_fees;
      RelativeLayout rlTotalFees = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalFees == null) {
        break missingId;
      }

      // sv_transDetails is the one ID here with mixed case, and it must match the layout's
      // spelling exactly for the lookup to succeed.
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

      // Example: if the layout lacks tv_date, every lookup above succeeds, id becomes
      // R.id.tv_date, this lookup returns null, and the break skips all later lookups. The
      // exception then names tv_date even if later IDs are missing too.
      id = R.id.tv_date;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount_lbl;
      CustomTextView tvDiscountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLbl == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      CustomTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_gross_amt_lbl;
      CustomTextView tvGrossAmtLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmtLbl == null) {
        break missingId;
      }

      id = R.id.tv_gross_amt_value;
      CustomTextView tvGrossAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmtValue == null) {
        break missingId;
      }

      // The four item label/number pairs are checked in the order Four, One, Three, Two, matching
      // the field order.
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

      id = R.id.tv_purchase_heading;
      CustomTextView tvPurchaseHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHeading == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_lbl;
      CustomTextView tvSalesTaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxLbl == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_value;
      CustomTextView tvSalesTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_street_addrs;
      CustomTextView tvStreetAddrs = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetAddrs == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_lbl;
      CustomTextView tvTotalAmtLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtLbl == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_value;
      CustomTextView tvTotalAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_total_fees_lbl;
      CustomTextView tvTotalFeesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeesLbl == null) {
        break missingId;
      }

      // tv_total_fees_value is the last ID checked. Reaching the constructor call below means
      // every required view was found.
      id = R.id.tv_total_fees_value;
      CustomTextView tvTotalFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeesValue == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another class
      // therefore fails with ClassCastException rather than with the missing-ID exception. The
      // arguments follow the constructor's parameter order exactly.
      return new FragmentTransactionDetailBinding((RelativeLayout) rootView, binding_checkLayout,
          gvRelatedToPurchase, binding_header, lineBelowAddrs, lineBelowDiscounts, lineBelowGrossAmt,
          lineBelowSalesTax, lineBelowTotalAmt, llAccountItem, llAccountRowOne, llAccountRowTwo,
          rlAccountItemFour, rlAccountItemOne, rlAccountItemThree, rlAccountItemTwo,
          rlAccountNoHeading, rlAddrs, rlDiscount, rlGrossAmt, rlSalesTax, rlTotalAmt, rlTotalFees,
          svTransDetails, tvAccountNoLbl, tvCityState, tvDate, tvDiscountLbl, tvDiscountValue,
          tvGrossAmtLbl, tvGrossAmtValue, tvItemFourTypeLbl, tvItemFourTypeNo, tvItemOneTypeLbl,
          tvItemOneTypeNo, tvItemThreeTypeLbl, tvItemThreeTypeNo, tvItemTwoTypeLbl, tvItemTwoTypeNo,
          tvPhone, tvPurchaseHeading, tvSalesTaxLbl, tvSalesTaxValue, tvStreetAddrs, tvTotalAmtLbl,
          tvTotalAmtValue, tvTotalFeesLbl, tvTotalFeesValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // for example one ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only for the first missing view. The message is the fixed prefix joined with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
