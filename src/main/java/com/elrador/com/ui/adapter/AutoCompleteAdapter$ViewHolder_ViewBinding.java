/*
 * Connects an AutoCompleteAdapter row holder to its layout by storing the tv_city_search TextView
 * in txtTitle, and on unbind detaches the holder and clears that field; unbinding a second time
 * throws IllegalStateException.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class AutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.ViewHolder target;

  public AutoCompleteAdapter$ViewHolder_ViewBinding(AutoCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_search, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
