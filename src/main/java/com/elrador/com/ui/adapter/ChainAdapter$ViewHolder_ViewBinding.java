/*
 * Fills the three view fields of a ChainAdapter.ViewHolder from its row view and sets them to null
 * again on unbind.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for ChainAdapter.ViewHolder: the three views of one chain row.
 */
public final class ChainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChainAdapter.ViewHolder target;

  /**
   * There is only the two-argument form: source is the inflated row, not a window.
   */
  @UiThread
  public ChainAdapter$ViewHolder_ViewBinding(ChainAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of a different type.
    target.chainIcon = Utils.findRequiredViewAsType(source, R.id.fuel_icon, "field 'chainIcon'", ImageView.class);
    target.chainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_row, "field 'chainName'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.row_selected, "field 'checkmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws.
    this.target = null;

    target.chainIcon = null;
    target.chainName = null;
    target.checkmark = null;
  }
}
