/*
 * Fills the five view fields of a NotificationAdapter.ViewHolder from its row view, and later
 * releases the holder reference once.
 */
package com.elrador.com.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.pelvenex.clientApp.R

class `NotificationAdapter$ViewHolder_ViewBinding`(private var target: NotificationAdapter.ViewHolder?, source: View) : Unbinder {

    init {
        // Each lookup finds the id inside source and casts it to the given type. A missing or
        // mistyped view fails with a message naming the field.
        this.target!!.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rlNotification'", RelativeLayout::class.java)
        this.target!!.ivIndicator = Utils.findRequiredViewAsType(source, R.id.im_icon_indicator, "field 'ivIndicator'", ImageView::class.java)
        this.target!!.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_notification_desc, "field 'tvDesc'", TextView::class.java)
        this.target!!.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_notification_new_icon, "field 'ivBadge'", ImageView::class.java)
        this.target!!.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView::class.java)
    }

    /**
     * Only the holder reference is dropped; the views stay assigned. A second call throws because
     * target is already null.
     */
    override fun unbind() {
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
