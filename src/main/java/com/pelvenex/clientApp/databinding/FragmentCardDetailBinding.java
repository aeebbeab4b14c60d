/*
 * Gives typed access to the views of the card detail layout. The layout is inflated from
 * R.layout.fragment_card_detail, and each required child view is looked up by id once. Control
 * runs from either inflate overload into bind, which does the lookups in a fixed order and passes
 * the results to the private constructor. The views are then held in final public fields, and the
 * layout root is returned by getRoot. The binding holds no other state, and once bind has
 * returned, no field is re-resolved, so later changes to the view tree are not reflected.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * An instance can only come from bind, because the constructor is private, so every field is set
 * from a successful lookup and is non-null for the life of the binding.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  /**
   * This is the layout root that bind was given. It is typed RelativeLayout because bind casts it
   * to that before construction, and getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnRecentTransactions;

  @NonNull
  public final GridView gvAuthorizedProducts;

  /**
   * Holds a nested binding built from the view with id header, not the raw view, so views inside
   * the header are reached through this object.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final View lineBelowAddrs;

  @NonNull
  public final LinearLayout llAccountItem;

  @NonNull
  public final LinearLayout llAccountRowOne;

  @NonNull
  public final LinearLayout llAccountRowTwo;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final RelativeLayout rlAccountItemFour;

  @NonNull
  public final RelativeLayout rlAccountItemOne;

  @NonNull
  public final RelativeLayout rlAccountItemThree;

  @NonNull
  public final RelativeLayout rlAccountItemTwo;

  @NonNull
  public final RelativeLayout rlDriver;

  @NonNull
  public final ScrollView svTransDetails;

  @NonNull
  public final CustomTextView tvCardStatusValue;

  @NonNull
  public final CustomTextView tvCardsDetailProductsHeader;

  @NonNull
  public final CustomTextView tvDriverLbl;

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

  @NonNull
  public final CustomTextView tvLostOrReplaceCard;

  /**
   * bind passes arguments to this constructor by position. Many parameters share a type (fifteen
   * are CustomTextView and five are RelativeLayout), so a swapped pair would still compile and
   * silently wire fields to the wrong views; the bind call's order must match this list.
   */
  private FragmentCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnRecentTransactions, @NonNull GridView gvAuthorizedProducts,
      @NonNull HeaderWithBackBinding header, @NonNull View lineBelowAddrs,
      @NonNull LinearLayout llAccountItem, @NonNull LinearLayout llAccountRowOne,
      @NonNull LinearLayout llAccountRowTwo, @NonNull LinearLayout llCardInfo,
      @NonNull RelativeLayout rlAccountItemFour, @NonNull RelativeLayout rlAccountItemOne,
      @NonNull RelativeLayout rlAccountItemThree, @NonNull RelativeLayout rlAccountItemTwo,
      @NonNull RelativeLayout rlDriver, @NonNull ScrollView svTransDetails,
      @NonNull CustomTextView tvCardStatusValue, @NonNull CustomTextView tvCardsDetailProductsHeader,
      @NonNull CustomTextView tvDriverLbl, @NonNull CustomTextView tvDriverName,
      @NonNull CustomTextView tvItemFourTypeLbl, @NonNull CustomTextView tvItemFourTypeNo,
      @NonNull CustomTextView tvItemOneTypeLbl, @NonNull CustomTextView tvItemOneTypeNo,
      @NonNull CustomTextView tvItemThreeTypeLbl, @NonNull CustomTextView tvItemThreeTypeNo,
      @NonNull CustomTextView tvItemTwoTypeLbl, @NonNull CustomTextView tvItemTwoTypeNo,
      @NonNull CustomTextView tvLostOrReplaceCard) {
    this.rootView = rootView;
    this.btnRecentTransactions = btnRecentTransactions;
    this.gvAuthorizedProducts = gvAuthorizedProducts;
    this.header = header;
    this.lineBelowAddrs = lineBelowAddrs;
    this.llAccountItem = llAccountItem;
    this.llAccountRowOne = llAccountRowOne;
    this.llAccountRowTwo = llAccountRowTwo;
    this.llCardInfo = llCardInfo;
    this.rlAccountItemFour = rlAccountItemFour;
    this.rlAccountItemOne = rlAccountItemOne;
    this.rlAccountItemThree = rlAccountItemThree;
    this.rlAccountItemTwo = rlAccountItemTwo;
    this.rlDriver = rlDriver;
    this.svTransDetails = svTransDetails;
    this.tvCardStatusValue = tvCardStatusValue;
    this.tvCardsDetailProductsHeader = tvCardsDetailProductsHeader;
    this.tvDriverLbl = tvDriverLbl;
    this.tvDriverName = tvDriverName;
    this.tvItemFourTypeLbl = tvItemFourTypeLbl;
    this.tvItemFourTypeNo = tvItemFourTypeNo;
    this.tvItemOneTypeLbl = tvItemOneTypeLbl;
    this.tvItemOneTypeNo = tvItemOneTypeNo;
    this.tvItemThreeTypeLbl = tvItemThreeTypeLbl;
    this.tvItemThreeTypeNo = tvItemThreeTypeNo;
    this.tvItemTwoTypeLbl = tvItemTwoTypeLbl;
    this.tvItemTwoTypeNo = tvItemTwoTypeNo;
    this.tvLostOrReplaceCard = tvLostOrReplaceCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout root therefore gets no layout params
   * generated from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. LayoutInflater.inflate with true
    // returns the parent instead of the inflated root, and bind needs the root; passing parent
    // still lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView here throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree contains every id below. It
   * returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: if both gv_authorized_products and tv_driver_name are absent, the second lookup
    // fails first, so id holds R.id.gv_authorized_products when control leaves the block, and the
    // exception names only that id.
    missingId: {
      id = R.id.btn_recent_transactions;
      CustomButton btnRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentTransactions == null) {
        break missingId;
      }

      id = R.id.gv_authorized_products;
      GridView gvAuthorizedProducts = ViewBindings.findChildViewById(rootView, id);
      if (gvAuthorizedProducts == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is converted to its own binding right here, before the remaining lookups
      // run. Whatever HeaderWithBackBinding.bind does with that view therefore happens before any
      // later id is checked.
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

      id = R.id.ll_card_info;
      LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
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

      id = R.id.rl_driver;
      RelativeLayout rlDriver = ViewBindings.findChildViewById(rootView, id);
      if (rlDriver == null) {
        break missingId;
      }

      id = R.id.sv_transDetails;
      ScrollView svTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (svTransDetails == null) {
        break missingId;
      }

      id = R.id.tv_card_status_value;
      CustomTextView tvCardStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_cards_detail_products_header;
      CustomTextView tvCardsDetailProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsDetailProductsHeader == null) {
        break missingId;
      }

      id = R.id.tv_driver_lbl;
      CustomTextView tvDriverLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLbl == null) {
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

      id = R.id.tv_lost_or_replace_card;
      CustomTextView tvLostOrReplaceCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLostOrReplaceCard == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The cast requires the passed root to be a
      // RelativeLayout; any other root type fails here with ClassCastException instead of the
      // missing-view exception.
      return new FragmentCardDetailBinding((RelativeLayout) rootView, btnRecentTransactions,
          gvAuthorizedProducts, binding_header, lineBelowAddrs, llAccountItem, llAccountRowOne,
          llAccountRowTwo, llCardInfo, rlAccountItemFour, rlAccountItemOne, rlAccountItemThree,
          rlAccountItemTwo, rlDriver, svTransDetails, tvCardStatusValue, tvCardsDetailProductsHeader,
          tvDriverLbl, tvDriverName, tvItemFourTypeLbl, tvItemFourTypeNo, tvItemOneTypeLbl,
          tvItemOneTypeNo, tvItemThreeTypeLbl, tvItemThreeTypeNo, tvItemTwoTypeLbl, tvItemTwoTypeNo,
          tvLostOrReplaceCard);
    }
    // Turns the numeric id left by the break into its resource name, a string of the form
    // package:id/entry, so the message shows for example id/rl_driver rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
