/*
 * Gives callers typed references to the views of the fragment_order_summary layout, including the
 * header as a nested HeaderWithBackBinding. The inflate overloads create the layout and hand its
 * root to bind. bind checks fourteen ids in a fixed order and constructs the binding only when all
 * are present; otherwise it throws NullPointerException with the name of the first missing id. The
 * root must be a LinearLayout.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

/**
 * Every field is final and assigned once by the constructor, so an instance always refers to the
 * one view tree it was bound to; inflating again gives a new instance.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnOrderCancel;

  @NonNull
  public final CustomButton btnOrderPlace;

  @NonNull
  public final CustomEditText etContactNo;

  @NonNull
  public final CustomEditText etName;

  /**
   * Holds the nested binding built from the view with id header, not that view itself.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivAddrsEdit;

  /**
   * Typed as RelativeLayout, so the view with id rl_cards in this layout must be one or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlCards;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvCardValue;

  @NonNull
  public final CustomTextView tvCheckValue;

  @NonNull
  public final CustomTextView tvContactLbl;

  @NonNull
  public final CustomTextView tvNameLbl;

  @NonNull
  public final CustomTextView tvOrderSummaryHeader;

  @NonNull
  public final CustomTextView tvStar;

  /**
   * Only bind calls this; it copies the arguments unchecked, so its non-null guarantee comes from
   * bind's lookups.
   */
  private FragmentOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnOrderCancel, @NonNull CustomButton btnOrderPlace,
      @NonNull CustomEditText etContactNo, @NonNull CustomEditText etName,
      @NonNull HeaderWithBackBinding header, @NonNull ImageView ivAddrsEdit,
      @NonNull RelativeLayout rlCards, @NonNull CustomTextView tvAddress,
      @NonNull CustomTextView tvCardValue, @NonNull CustomTextView tvCheckValue,
      @NonNull CustomTextView tvContactLbl, @NonNull CustomTextView tvNameLbl,
      @NonNull CustomTextView tvOrderSummaryHeader, @NonNull CustomTextView tvStar) {
    this.rootView = rootView;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPlace = btnOrderPlace;
    this.etContactNo = etContactNo;
    this.etName = etName;
    this.header = header;
    this.ivAddrsEdit = ivAddrsEdit;
    this.rlCards = rlCards;
    this.tvAddress = tvAddress;
    this.tvCardValue = tvCardValue;
    this.tvCheckValue = tvCheckValue;
    this.tvContactLbl = tvContactLbl;
    this.tvNameLbl = tvNameLbl;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and the root gets no parent to
   * build its layout params from.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, and attaching is done below. This way the view passed to
    // bind is the layout root rather than parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss at any step breaks to the throw after this block, with id left at that step's value;
    // if tv_address is the only missing view, id equals R.id.tv_address when the message is built.
    missingId: {
      id = R.id.btn_order_cancel;
      CustomButton btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_order_place;
      CustomButton btnOrderPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPlace == null) {
        break missingId;
      }

      id = R.id.et_contact_no;
      CustomEditText etContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.iv_addrs_edit;
      ImageView ivAddrsEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddrsEdit == null) {
        break missingId;
      }

      id = R.id.rl_cards;
      RelativeLayout rlCards = ViewBindings.findChildViewById(rootView, id);
      if (rlCards == null) {
        break missingId;
      }

      id = R.id.tv_address;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_card_value;
      // tv_card_value must be a CustomTextView in this layout; a view of another class there fails
      // the implicit cast on assignment with ClassCastException.
      CustomTextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      id = R.id.tv_check_value;
      CustomTextView tvCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckValue == null) {
        break missingId;
      }

      id = R.id.tv_contact_lbl;
      CustomTextView tvContactLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLbl == null) {
        break missingId;
      }

      id = R.id.tv_name_lbl;
      CustomTextView tvNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLbl == null) {
        break missingId;
      }

      id = R.id.tv_order_summary_header;
      CustomTextView tvOrderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tv_star;
      CustomTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new FragmentOrderSummaryBinding((LinearLayout) rootView, btnOrderCancel, btnOrderPlace,
          etContactNo, etName, binding_header, ivAddrsEdit, rlCards, tvAddress, tvCardValue,
          tvCheckValue, tvContactLbl, tvNameLbl, tvOrderSummaryHeader, tvStar);
    }
    // Turns the numeric id into its resource name, so the message names the missing layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
