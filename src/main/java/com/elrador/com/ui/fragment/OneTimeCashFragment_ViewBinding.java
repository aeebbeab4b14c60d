/*
 * Binds the one-time-cash form: header title and back icon, a remaining-balance group showing a
 * card and an amount, labelled card and amount inputs, and a submit button. Each view goes into a
 * fragment field. The back icon and submit button also get debounced click listeners that pass the
 * tapped view to the fragment. unbind nulls all ten fields, then detaches the two listeners, and
 * may run only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class OneTimeCashFragment_ViewBinding implements Unbinder {
  private OneTimeCashFragment target;

  /**
   * Kept so unbind can detach the back-icon listener.
   */
  private View viewHeaderBack;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View viewSubmit;

  public OneTimeCashFragment_ViewBinding(final OneTimeCashFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'txtHeaderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onHeaderBackClick'");
    target.imgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'imgHeaderBack'", ImageView.class);
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClick(p0);
      }
    });
    // The remaining-balance group is a LinearLayout container plus two TextViews, one for the card
    // and one for the amount.
    target.oneTimeCashRemainingPhrase = Utils.findRequiredViewAsType(source, R.id.one_time_cash_remaining_on_selected_card, "field 'oneTimeCashRemainingPhrase'", LinearLayout.class);
    target.oneTimeCashRemainingCardNumber = Utils.findRequiredViewAsType(source, R.id.one_time_cash_remaining_card, "field 'oneTimeCashRemainingCardNumber'", TextView.class);
    target.oneTimeCashRemainingAmount = Utils.findRequiredViewAsType(source, R.id.one_time_cash_remaining_amount, "field 'oneTimeCashRemainingAmount'", TextView.class);
    target.cardNumberLabel = Utils.findRequiredViewAsType(source, R.id.one_time_cash_card_unit_driver_label, "field 'cardNumberLabel'", TextView.class);
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.one_time_cash_amount_label, "field 'amountLabel'", TextView.class);
    // Card input is bound as an AutoCompleteTextView and amount as an EditText. A different widget
    // type in the layout makes the lookup throw.
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.one_time_cash_card_unit_driver, "field 'cardNumber'", AutoCompleteTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.one_time_cash_amount, "field 'amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_time_cash_submit_btn, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.one_time_cash_submit_btn, "field 'submitButton'", Button.class);
    viewSubmit = view;
    // Debouncing suppresses rapid repeat taps on submit, and the tapped view p0 is forwarded to
    // onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneTimeCashFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderLabel = null;
    target.imgHeaderBack = null;
    target.oneTimeCashRemainingPhrase = null;
    target.oneTimeCashRemainingCardNumber = null;
    target.oneTimeCashRemainingAmount = null;
    target.cardNumberLabel = null;
    target.amountLabel = null;
    target.cardNumber = null;
    target.amount = null;
    target.submitButton = null;

    // Listeners are detached after the fields are nulled, which releases their capture of the
    // fragment.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
