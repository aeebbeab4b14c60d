/*
 * Assigns PillAdapter.ViewHolder's amenityName from the row's tv_amenity_pill view, failing if it
 * is absent. unbind clears the holder reference and throws if called twice.
 */
package com.elrador.com.ui.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.pelvenex.clientApp.R

class `PillAdapter$ViewHolder_ViewBinding`(private var target: PillAdapter.ViewHolder?, source: View) : Unbinder {

    init {
        this.target!!.amenityName = Utils.findRequiredViewAsType(source, R.id.tv_amenity_pill, "field 'amenityName'", TextView::class.java)
    }

    override fun unbind() {
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
