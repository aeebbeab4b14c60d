/*
 * Collects title, message, an optional error line, an icon and a button handler through chained
 * setters that each return the builder, then puts them into a one-button Dialog in build. Setters
 * only store values or resolve string resources, so views are touched only in build, and
 * buildAndShow adds showing.
 */
package com.elrador.com.ui.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.pelvenex.clientApp.R

class AlertDialogBuilder(private val activity: Activity) {

    private var iconRes: Int? = R.drawable.erorr_ico_mp

    /**
     * Both must be set by a title or message overload before build, because reading an unset
     * lateinit property throws.
     */
    private lateinit var title: String
    private lateinit var message: String
    private var errorMessage: String? = null

    private var onClickListener: View.OnClickListener? = null
    private var cancellable: Boolean = false


    fun cancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }

    /**
     * The code resource is resolved first and becomes the format argument of err_code_; this
     * replaces any errorMessage text, and whichever setter runs last wins.
     */
    fun errorCode(errorCodeRes: Int) = apply {
        this.errorMessage = activity.resources.getString(
            R.string.err_code_,
            activity.resources.getString(errorCodeRes)
        )
    }

    fun errorMessage(errorMessage: String) = apply { this.errorMessage = errorMessage }

    fun icon(iconRes: Int?) = apply { this.iconRes = iconRes }

    fun message(message: String) = apply { this.message = message }

    fun message(messageRes: Int) = apply {
        this.message = activity.resources.getString(messageRes)
    }

    fun onClickListener(onClickListener: View.OnClickListener?) = apply {
        this.onClickListener = onClickListener
    }

    fun title(title: String) = apply { this.title = title }

    fun title(titleRes: Int) = apply { this.title = activity.resources.getString(titleRes) }

    fun build(): Dialog {
        val dialog = Dialog(activity)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.alert_dialog_ok)

        dialog.findViewById<TextView>(R.id.tv_title_msg)?.let {
            it.text = title
        }
        dialog.findViewById<TextView>(R.id.tv_display_msg)?.let {
            it.text = message
        }
        // Null, empty or whitespace-only error text leaves tv_error_msg as the layout inflates it.
        if (!errorMessage.isNullOrBlank()) {
            dialog.findViewById<TextView>(R.id.tv_error_msg)?.let {
                it.text = errorMessage
                it.visibility = View.VISIBLE
            }
        }
        // With a listener set, the dialog stays open unless the listener dismisses it; without
        // one, the button only dismisses.
        dialog.findViewById<View>(R.id.btn_right)?.setOnClickListener {
            if (onClickListener != null) {
                onClickListener?.onClick(it)
            } else {
                dialog.dismiss()
            }
        }

        // Both null and 0 skip the icon; any other id becomes the iv_icon background.
        if (iconRes != 0)
            iconRes?.let {
                dialog.findViewById<ImageView>(R.id.iv_icon)?.setBackgroundResource(it)
            }

        dialog.setCancelable(cancellable)
        return dialog
    }

    fun buildAndShow(): Dialog? {
        // Returns null without building for an activity that is finishing.
        return if (activity.isFinishing) null else build().apply { show() }
    }
}
