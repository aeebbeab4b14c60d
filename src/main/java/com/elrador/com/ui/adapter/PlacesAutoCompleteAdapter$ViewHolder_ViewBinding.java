/*
 * Connects the single title TextView of PlacesAutoCompleteAdapter.ViewHolder to its id in the
 * place row. The lookup throws if the id is missing or the view has another type, and unbind nulls
 * the field and throws if the binding was already cleared.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class PlacesAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacesAutoCompleteAdapter.ViewHolder target;

  public PlacesAutoCompleteAdapter$ViewHolder_ViewBinding(PlacesAutoCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_search, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacesAutoCompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
