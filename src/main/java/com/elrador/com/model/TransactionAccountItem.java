/*
 * Extends AccountItem by passing the two TextViews to its constructor and keeping a RelativeLayout
 * row alongside them. The row is exposed as a protected field and through a getter and setter.
 */
package com.elrador.com.model;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class TransactionAccountItem extends AccountItem {

    protected RelativeLayout rlItem;

    public TransactionAccountItem(RelativeLayout rlItem, TextView txText, TextView txDesc) {
        super(txText, txDesc);
        this.rlItem = rlItem;
    }

    public RelativeLayout getRlItem() {
        return rlItem;
    }

    public void setRlItem(RelativeLayout rlItem) {
        this.rlItem = rlItem;
    }
}
