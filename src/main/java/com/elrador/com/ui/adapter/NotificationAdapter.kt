/*
 * Shows a list of notifications in a RecyclerView. Callers fill the public items list and may put
 * entries in hiddenItems, which are still counted but drawn as zero-size GONE rows. Each bind sets
 * the row's badge, background, arrow, text and icon from one NotificationDetailDto. A row click
 * first calls onItemClick. If that returns false and the item is unread, the item is swapped for a
 * read copy and only that row is rebound.
 */
package com.elrador.com.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.elrador.com.ElraDorApplication
import com.elrador.http.dto.NotificationDetailDto
import com.pelvenex.clientApp.R

/**
 * Adapter Class implementation is necessary to help connect [NotificationDetailDto]
 * with its [ViewHolder] which is used to display the Notification in a list
 *
 */
class NotificationAdapter(context: Context,
                          private val onItemClick: (NotificationDetailDto) -> Boolean) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * The only data source. Positions index into it, and clicks may replace an entry in place with
     * its read copy.
     */
    val items: MutableList<NotificationDetailDto> = ArrayList()
    /**
     * Checked with `in`, so equality decides membership. Because copy() shows the DTO is a data
     * class, a read copy no longer equals the unread entry listed here.
     */
    val hiddenItems: MutableList<NotificationDetailDto> = ArrayList()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Hanlding ViewHolder for the Recyclerview List with [NotificationDetailDto] as its data source
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Set on every visible bind, so the holder refers to the item it currently shows.
        var notification: NotificationDetailDto? = null
        // Each assignment installs the given lambda as the whole row's click listener, replacing
        // the one from an earlier binding.
        var onClickListener: () -> Unit = {}
            set(value) {
                itemView.setOnClickListener {
                    value()
                }
            }

        init {
            // Must run before any @BindView field below is read, or the lateinit access throws.
            ButterKnife.bind(this, view)
        }

        @BindView(R.id.rl_notification)
        lateinit var rlNotification: RelativeLayout
        @BindView(R.id.im_icon_indicator)
        lateinit var ivIndicator: ImageView
        @BindView(R.id.tv_notification_desc)
        lateinit var tvDesc: TextView
        @BindView(R.id.iv_notification_new_icon)
        lateinit var ivBadge: ImageView
        @BindView(R.id.iv_next)
        lateinit var ivNext: ImageView

        // GONE collapses the row to zero size so hidden items take no space in the list
        var visibility: Int = View.VISIBLE
            get() = field
            set(value) {
                // The layout params are cast as nullable. If none are set yet, only the visibility
                // changes and the size is left alone.
                itemView.visibility = value
                (itemView.layoutParams as RecyclerView.LayoutParams?)?.apply {
                    if (value == View.GONE) {
                        this.height = 0
                        this.width = 0
                    } else {
                        // Restores normal size, because a recycled holder may last have shown a
                        // hidden, zero-size row.
                        this.height = RecyclerView.LayoutParams.WRAP_CONTENT
                        this.width = RecyclerView.LayoutParams.MATCH_PARENT
                    }
                    // Reassigning the params makes the view lay out again, so the new size takes
                    // effect.
                    itemView.layoutParams = this
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the root layout params are kept.
        val v = layoutInflater.inflate(R.layout.notification_row_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Hidden items are included here: they keep their positions and only collapse visually.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val notification = items[position]
        if (notification in hiddenItems) {
            // Returning early skips content binding; a GONE row cannot be clicked, so the old
            // listener is harmless.
            viewHolder.visibility = View.GONE
            return
        } else {
            // Needed for recycled holders that previously showed a hidden item.
            viewHolder.visibility = View.VISIBLE

        }
        viewHolder.notification = 
        notification
        // For example, tapping row 3 when onItemClick returns false and read is false stores a
        // read copy at index 3 and rebinds row 3. That hides the badge and switches the
        // background.
        viewHolder.onClickListener = {
            if (!onItemClick(notification) && !notification.read) {
                items[position] = notification.copy(read = true)
                notifyItemChanged(position)
            }
        }

        viewHolder.ivBadge.visibility = if (!notification.read) View.VISIBLE else View.GONE
        // Read rows get the color_code_ecfofo background and unread rows get white.
        viewHolder.rlNotification.setBackgroundColor(if (notification.read) {
            ElraDorApplication.context.resources.getColor(R.color.color_code_ecfofo, null)
        } else {
            ElraDorApplication.context.resources.getColor(R.color.color_white, null)
        })

        // The arrow shows when a link exists, or when both itemType and itemId are set. With no
        // link, an itemType and a null itemId, it becomes INVISIBLE, which keeps its space.
        viewHolder.ivNext.visibility = if (notification.link == null && (notification.itemType == null || notification.itemId == null)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        viewHolder.tvDesc.text = notification.content
        viewHolder.ivIndicator.setImageResource(getImageResource(notification.typeId))

    }

    /**
     * A null or unlisted typeId falls through to the generic notification icon.
     */
    private fun getImageResource(notificationType: String?): Int = when (notificationType) {
        "payment.posted" -> R.drawable.payment_posted_ico
        "transaction.rejected" -> R.drawable.rejected_noti_icon
        "account.low.balance" -> R.drawable.low_balance_ico
        "check.issued" -> R.drawable.check_notification_ico
        "tcs.announcement" -> R.drawable.tcs_announcement_ico
        "truckstop.pricing" -> R.drawable.generic_truckstop_ico
        else -> R.drawable.generic_notification_ico
    }

}
