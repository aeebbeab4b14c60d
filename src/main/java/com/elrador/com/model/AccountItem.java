package com.elrador.com.model;

import android.widget.TextView;

/**
 * <h>AccountItem</h>
 * <p>
 * <p>
 * Holds a label textview and its value textview
 * </p>
 */
public class AccountItem {
    /**
     * Holds references to live views; keeping an instance past its screen keeps those views in
     * memory.
     */
    private TextView tvTypeLbl;
    private TextView tvTypeValue;

    public AccountItem(TextView tvTypeLbl, TextView tvTypeValue) {
        this.tvTypeLbl = tvTypeLbl;
        this.tvTypeValue = tvTypeValue;
    }

    /**
     * To get the label type textview
     *
     * @return tv type object
     */
    public TextView getTvTypeLbl() {
        return tvTypeLbl;
    }

    /**
     * To set the label type textview
     */
    public void setTvTypeLbl(TextView tvTypeLbl) {
        this.tvTypeLbl = tvTypeLbl;
    }

    /**
     * To get the value type textview
     *
     * @return tv type object
     */
    public TextView getTvTypeValue() {
        return tvTypeValue;
    }

    /**
     * To set the value type textview
     */
    public void setTvTypeValue(TextView tvTypeValue) {
        this.tvTypeValue = tvTypeValue;
    }
}
