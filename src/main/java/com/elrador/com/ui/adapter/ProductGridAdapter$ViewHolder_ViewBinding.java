/*
 * Fills ProductGridAdapter.ViewHolder's title field from a grid row and clears it on unbind.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ProductGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductGridAdapter.ViewHolder target;

  public ProductGridAdapter$ViewHolder_ViewBinding(ProductGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming txtTitle, if the row has no TextView with this id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_item_name, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
