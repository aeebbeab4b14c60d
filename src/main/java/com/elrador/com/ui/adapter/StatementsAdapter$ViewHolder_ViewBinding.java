/*
 * Attaches the statement period and owed amount TextViews of a statement row to
 * StatementsAdapter.ViewHolder and detaches them on unbind. Each lookup throws an exception naming
 * its field when the id is absent from the inflated layout.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class StatementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatementsAdapter.ViewHolder target;

  public StatementsAdapter$ViewHolder_ViewBinding(StatementsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tTVStatementPeriodDate = Utils.findRequiredViewAsType(source, R.id.tv_statement_period_date, "field 'tTVStatementPeriodDate'", TextView.class);
    target.tTVTotalOwedAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_owed_amount, "field 'tTVTotalOwedAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw.
    this.target = null;

    target.tTVStatementPeriodDate = null;
    target.tTVTotalOwedAmount = null;
  }
}
