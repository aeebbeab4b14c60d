/*
 * Gives callers typed references to the views of the fragment_order_supplies layout. inflate
 * creates the layout and passes its root to bind. bind resolves twelve ids in a fixed order,
 * builds the header's nested HeaderWithBackBinding, and calls the private constructor only when
 * every lookup succeeds. On the first failed lookup it throws NullPointerException naming that id,
 * so a returned binding never carries a null field.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.elrador.com.ui.customview.MultilineEditText;
import com.pelvenex.clientApp.R;

public final class FragmentOrderSuppliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final MultilineEditText etSpectialInstructionValue;

  /**
   * A LinearLayout bound by its own id, held in addition to the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout fragmentOrder;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ImageView ivCardMinus;

  @NonNull
  public final ImageView ivCardPlus;

  @NonNull
  public final ImageView ivCheckMinus;

  @NonNull
  public final ImageView ivCheckPlus;

  @NonNull
  public final CustomTextView spOrderAccount;

  @NonNull
  public final CustomTextView tvCardLbl;

  /**
   * Typed CustomEditText, so the view with id tv_card_value in this layout must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText tvCardValue;

  @NonNull
  public final CustomEditText tvCheckValue;

  /**
   * Private; bind is its only caller, and it stores each reference as given.
   */
  private FragmentOrderSuppliesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNext, @NonNull MultilineEditText etSpectialInstructionValue,
      @NonNull LinearLayout fragmentOrder, @NonNull HeaderWithBackBinding header,
      @NonNull ImageView ivCardMinus, @NonNull ImageView ivCardPlus, @NonNull ImageView ivCheckMinus,
      @NonNull ImageView ivCheckPlus, @NonNull CustomTextView spOrderAccount,
      @NonNull CustomTextView tvCardLbl, @NonNull CustomEditText tvCardValue,
      @NonNull CustomEditText tvCheckValue) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSpectialInstructionValue = etSpectialInstructionValue;
    this.fragmentOrder = fragmentOrder;
    this.header = header;
    this.ivCardMinus = ivCardMinus;
    this.ivCardPlus = ivCardPlus;
    this.ivCheckMinus = ivCheckMinus;
    this.ivCheckPlus = ivCheckPlus;
    this.spOrderAccount = spOrderAccount;
    this.tvCardLbl = tvCardLbl;
    this.tvCardValue = tvCardValue;
    this.tvCheckValue = tvCheckValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot() to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the layout root that bind needs; parent is
    // passed only so the root's layout params can be made from it.
    View root = inflater.inflate(R.layout.fragment_order_supplies, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuppliesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw, carrying the failing id; all twelve lookups must succeed to reach the return.
    missingId: {
      id = R.id.btn_next;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_spectial_instruction_value;
      MultilineEditText etSpectialInstructionValue = ViewBindings.findChildViewById(rootView, id);
      if (etSpectialInstructionValue == null) {
        break missingId;
      }

      id = R.id.fragment_order;
      LinearLayout fragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrder == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found; the nested binding it returns is what the
      // header field holds.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // Lookup order decides which id the error names: if iv_card_plus and iv_check_minus are both
      // absent, only iv_card_plus is reported, since the block exits at the first miss.
      id = R.id.iv_card_minus;
      ImageView ivCardMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMinus == null) {
        break missingId;
      }

      id = R.id.iv_card_plus;
      ImageView ivCardPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPlus == null) {
        break missingId;
      }

      id = R.id.iv_check_minus;
      ImageView ivCheckMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMinus == null) {
        break missingId;
      }

      id = R.id.iv_check_plus;
      ImageView ivCheckPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPlus == null) {
        break missingId;
      }

      id = R.id.sp_order_account;
      CustomTextView spOrderAccount = ViewBindings.findChildViewById(rootView, id);
      if (spOrderAccount == null) {
        break missingId;
      }

      id = R.id.tv_card_lbl;
      CustomTextView tvCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLbl == null) {
        break missingId;
      }

      id = R.id.tv_card_value;
      CustomEditText tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      id = R.id.tv_check_value;
      CustomEditText tvCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckValue == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only here, so a root of another type passes all
      // lookups and then fails with ClassCastException.
      return new FragmentOrderSuppliesBinding((LinearLayout) rootView, btnNext,
          etSpectialInstructionValue, fragmentOrder, binding_header, ivCardMinus, ivCardPlus,
          ivCheckMinus, ivCheckPlus, spOrderAccount, tvCardLbl, tvCardValue, tvCheckValue);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
