/*
 * Binds the fragment_one_time_cash layout. It exposes a nested header binding, an amount edit
 * field with its label, an auto-complete field with its label, two TextViews inside a LinearLayout
 * container, and a submit button. inflate creates the tree from the layout resource and always
 * finishes in bind. bind resolves the header first, then each field in order, and builds the
 * binding through the private constructor only once all of them are found. Because every field is
 * final and @NonNull, a caller can use any of them right after bind returns without null checks.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentOneTimeCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding wrapped around the header view; its own views are reached through it.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomEditText oneTimeCashAmount;

  @NonNull
  public final CustomTextView oneTimeCashAmountLabel;

  /**
   * Must be a CustomAutoCompleteTextView or a subclass in the layout. Another class fails in bind
   * with ClassCastException at the lookup's assignment, not with the missing-id message.
   */
  @NonNull
  public final CustomAutoCompleteTextView oneTimeCashCardUnitDriver;

  @NonNull
  public final CustomTextView oneTimeCashCardUnitDriverLabel;

  /**
   * Typed as plain TextView rather than CustomTextView, so any TextView subclass under this id
   * satisfies bind.
   */
  @NonNull
  public final TextView oneTimeCashRemainingAmount;

  @NonNull
  public final TextView oneTimeCashRemainingCard;

  /**
   * The container of the two remaining-value TextViews, typed LinearLayout so LinearLayout methods
   * need no cast.
   */
  @NonNull
  public final LinearLayout oneTimeCashRemainingOnSelectedCard;

  @NonNull
  public final CustomButton oneTimeCashSubmitBtn;

  /**
   * Private, so the only source of instances is bind after all nine lookups have succeeded. Values
   * are stored exactly as passed.
   */
  private FragmentOneTimeCashBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull CustomEditText oneTimeCashAmount,
      @NonNull CustomTextView oneTimeCashAmountLabel,
      @NonNull CustomAutoCompleteTextView oneTimeCashCardUnitDriver,
      @NonNull CustomTextView oneTimeCashCardUnitDriverLabel,
      @NonNull TextView oneTimeCashRemainingAmount, @NonNull TextView oneTimeCashRemainingCard,
      @NonNull LinearLayout oneTimeCashRemainingOnSelectedCard,
      @NonNull CustomButton oneTimeCashSubmitBtn) {
    this.rootView = rootView;
    this.header = header;
    this.oneTimeCashAmount = oneTimeCashAmount;
    this.oneTimeCashAmountLabel = oneTimeCashAmountLabel;
    this.oneTimeCashCardUnitDriver = oneTimeCashCardUnitDriver;
    this.oneTimeCashCardUnitDriverLabel = oneTimeCashCardUnitDriverLabel;
    this.oneTimeCashRemainingAmount = oneTimeCashRemainingAmount;
    this.oneTimeCashRemainingCard = oneTimeCashRemainingCard;
    this.oneTimeCashRemainingOnSelectedCard = oneTimeCashRemainingOnSelectedCard;
    this.oneTimeCashSubmitBtn = oneTimeCashSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTimeCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params from the layout resource
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTimeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the root and not the parent. Attaching, when
    // requested, happens through addView, and bind then works on the root either way.
    View root = inflater.inflate(R.layout.fragment_one_time_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTimeCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return at its end or by a break on the first null. Example:
    // if one_time_cash_card_unit_driver is missing, the header and both amount views resolve
    // first, then id is set to that field's id and the break sends control to the throw with its
    // name.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the header lookup, so the header's binding is built even when a later
      // child is missing and bind then throws.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.one_time_cash_amount;
      CustomEditText oneTimeCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashAmount == null) {
        break missingId;
      }

      id = R.id.one_time_cash_amount_label;
      CustomTextView oneTimeCashAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashAmountLabel == null) {
        break missingId;
      }

      id = R.id.one_time_cash_card_unit_driver;
      CustomAutoCompleteTextView oneTimeCashCardUnitDriver = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashCardUnitDriver == null) {
        break missingId;
      }

      id = R.id.one_time_cash_card_unit_driver_label;
      CustomTextView oneTimeCashCardUnitDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashCardUnitDriverLabel == null) {
        break missingId;
      }

      id = R.id.one_time_cash_remaining_amount;
      TextView oneTimeCashRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashRemainingAmount == null) {
        break missingId;
      }

      id = R.id.one_time_cash_remaining_card;
      TextView oneTimeCashRemainingCard = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashRemainingCard == null) {
        break missingId;
      }

      id = R.id.one_time_cash_remaining_on_selected_card;
      LinearLayout oneTimeCashRemainingOnSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashRemainingOnSelectedCard == null) {
        break missingId;
      }

      id = R.id.one_time_cash_submit_btn;
      CustomButton oneTimeCashSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCashSubmitBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type getRoot returns.
      return new FragmentOneTimeCashBinding((LinearLayout) rootView, binding_header,
          oneTimeCashAmount, oneTimeCashAmountLabel, oneTimeCashCardUnitDriver,
          oneTimeCashCardUnitDriverLabel, oneTimeCashRemainingAmount, oneTimeCashRemainingCard,
          oneTimeCashRemainingOnSelectedCard, oneTimeCashSubmitBtn);
    }
    // Only reached by a break, with id left on the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so no binding exists with any of its @NonNull fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
