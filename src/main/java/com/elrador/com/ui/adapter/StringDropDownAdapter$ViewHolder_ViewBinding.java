/*
 * Binds the single title TextView of a StringDropDownAdapter row to its ViewHolder and clears it
 * on unbind. Calling unbind a second time throws.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class StringDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringDropDownAdapter.ViewHolder target;

  public StringDropDownAdapter$ViewHolder_ViewBinding(StringDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The id is looked up in the inflated spinner_item_for_order view; if it is missing, binding
    // fails with a message naming txtTitle.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_code_value, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StringDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
