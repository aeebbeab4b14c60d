/*
 * Connects the three text views of PaymentsAdapter.ViewHolder to their ids in the payment row and
 * releases them on unbind. Each lookup throws if its id is missing or the view is not a TextView.
 * unbind nulls the fields and throws if called a second time.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class PaymentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentsAdapter.ViewHolder target;

  public PaymentsAdapter$ViewHolder_ViewBinding(PaymentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tTVPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tTVPaymentDate'", TextView.class);
    target.tTVPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tTVPaymentMethod'", TextView.class);
    target.tTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tTVPaymentAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTVPaymentDate = null;
    target.tTVPaymentMethod = null;
    target.tTVPaymentAmount = null;
  }
}
