/*
 * Shows a list of link rows, each opening its URL with an ACTION_VIEW intent when tapped, plus an
 * optional info row that always sits last, at position items.size. Links are expanded through the
 * expandedItems set, and the info row through isOtherMessageExpanded. One click listener flips
 * that state and refreshes the affected position. onBindViewHolder then reads the state to show
 * either the more-info button or the description with a collapse icon. Setting fuelCardInfoMessage
 * inserts, removes or refreshes the trailing row, so the row count stays consistent with
 * getItemCount.
 */
package com.elrador.com.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.elrador.com.ElraDorApplication
import com.elrador.com.data.remoteconfig.CardlessFuelingLinks
import com.pelvenex.clientApp.R

private const val VIEW_RESOURCE = R.layout.row_item_cardless_fueling_link

class CardlessFuelingRecyclerAdapter(
    private val items: List<CardlessFuelingLinks>
) : RecyclerView.Adapter<CardlessFuelingRecyclerAdapter.ViewHolder>() {

    // The info message, when present, is shown as an extra row after the links
    var fuelCardInfoMessage: FuelCardInfoMessage? = null
        set(value) {
            val oldMessage = field
            field = value
            // The info row stays expanded only if it was expanded and the new message is still
            // expandable. For example, switching to LOADING or to null resets it to collapsed.
            isOtherMessageExpanded = isOtherMessageExpanded && value?.expandable == true

            // Notifications target items.size because the info row follows the links. With 3
            // links, going from null to NO_CARDS inserts position 3.
            if (oldMessage == null && value != null) {
                notifyItemInserted(items.size)
            } else if (value == null && oldMessage != null) {
                notifyItemRemoved(items.size)
            } else if (value != oldMessage) {
                notifyItemChanged(items.size)
            }
        }

    private var isOtherMessageExpanded = false

    /**
     * Links whose description is currently shown; onBindViewHolder checks membership to render
     * them expanded.
     */
    private val expandedItems = mutableSetOf<CardlessFuelingLinks>()

    /**
     * Shared by the collapse icon and the more-info button. The row it acts on comes from the tag
     * set in onBindViewHolder: either a link or the info message.
     */
    private val expansionClickListener = View.OnClickListener { view ->
        var index: Int? = (view.tag as? CardlessFuelingLinks)?.let {
            // add returns false when the link is already present, so a second click removes it.
            // Analytics with the "_info" suffix are logged only when expanding.
            if (!expandedItems.add(it)) {
                expandedItems.remove(it)
            } else {
                it.analyticsEvent?.let { event ->
                    ElraDorApplication.analyticsManager.logEvent("${event}_info", null)
                }
            }

            items.indexOf(it)
        }

        view.tag.let { tag ->
            if (tag is FuelCardInfoMessage && index == null) {
                index = if (tag.expandable) {
                    isOtherMessageExpanded = !isOtherMessageExpanded
                    items.size
                } else {
                    null
                }
            }
        }

        index?.let { notifyItemChanged(it) }
    }

    /**
     * Attached to the whole row. It acts only when the row's tag is a link, logging the link's
     * analytics event before launching the URL.
     */
    private val navigationClickListener = View.OnClickListener { view ->
        (view.tag as? CardlessFuelingLinks)?.let { link ->
            link.analyticsEvent?.let { event ->
                ElraDorApplication.analyticsManager.logEvent(event, null)
            }
            Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).apply {
                view.context.startActivity(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_RESOURCE, parent, false)

        // Listeners are set once per holder; per-row data reaches them only through the tags
        // assigned during binding.
        return ViewHolder(view).apply {
            this.view.setOnClickListener(navigationClickListener)
            collapseIcon.setOnClickListener(expansionClickListener)
            moreInfoButton.setOnClickListener(expansionClickListener)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tri-state result: true or false drives the expansion views below, while null leaves
        // their visibility as set in the branches.
        val isExpanded = fuelCardInfoMessage?.let { fuelCardInfoMessage ->
            if (position != items.size) {
                return@let null
            }

            holder.name.setText(R.string.fuel_card_info)

            // LOADING puts the loading text into the button itself in grey and sets no
            // description. Since the setter forces it collapsed, the button stays visible and the
            // description hidden.
            if (fuelCardInfoMessage == FuelCardInfoMessage.LOADING) {
                holder.moreInfoButton.apply {
                    text = context.getString(fuelCardInfoMessage.message)
                    setTextColor(context.getColor(R.color.color_code_73787b))
                }
            } else {
                holder.moreInfoButton.apply {
                    text = context.getString(R.string.more_info)
                    setTextColor(context.getColor(R.color.color_code_red))
                }
                holder.description.setText(fuelCardInfoMessage.message)
            }

            holder.moreInfoButton.tag = fuelCardInfoMessage
            holder.collapseIcon.tag = fuelCardInfoMessage

            holder.cardContainer.isClickable = false

            // Non-null Boolean, so the info row never falls through to the link branch.
            isOtherMessageExpanded
        } ?: run {
            // Reached for positions below items.size, or for every position when there is no info
            // message.
            items[position].let { links ->
                holder.name.setText(links.text)
                holder.view.tag = links

                holder.moreInfoButton.apply {
                    text = context.getString(R.string.more_info)
                    setTextColor(context.getColor(R.color.color_code_fbb800))
                    tag = links
                }

                holder.collapseIcon.tag = links
                holder.description.text = links.description ?: ""

                // Rows without a description get no expansion controls. Returning null skips the
                // visibility switch below.
                if (links.description.isNullOrBlank()) {
                    holder.moreInfoButton.visibility = View.GONE
                    holder.collapseIcon.visibility = View.GONE
                    holder.descriptionContainer.visibility = View.GONE
                    holder.cardContainer.isClickable = false

                    return@let null
                }

                holder.cardContainer.isClickable = true
                expandedItems.contains(links)
            }
        }

        when (isExpanded) {
            true -> {
                holder.moreInfoButton.visibility = View.GONE
                holder.collapseIcon.visibility = View.VISIBLE
                holder.descriptionContainer.visibility = View.VISIBLE
            }
            false -> {
                holder.moreInfoButton.visibility = View.VISIBLE
                holder.collapseIcon.visibility = View.GONE
                holder.descriptionContainer.visibility = View.GONE
            }
            null -> {}
        }
    }

    override fun getItemCount(): Int {
        // One extra row when an info message is set.
        return items.size + (if (fuelCardInfoMessage == null) 0 else 1)
    }

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val cardContainer: CardView = view.findViewById(R.id.cardContainer)
        val name: TextView = view.findViewById(R.id.linkName)
        val description: TextView = view.findViewById(R.id.linkDescription)
        val descriptionContainer: View = view.findViewById(R.id.descriptionContainer)
        val collapseIcon: View = view.findViewById(R.id.collapseIcon)
        val moreInfoButton: Button = view.findViewById(R.id.moreInfoButton)
    }

    /**
     * message is a string resource id; expandable decides whether clicks can toggle the info row.
     */
    enum class FuelCardInfoMessage(val message: Int, val expandable: Boolean) {
        LOADING(R.string.pbar_text_loading, false),
        NO_ACTIVE_CARDS(R.string.cardless_fueling_no_active_cards_message, true),
        NO_CARDS(R.string.cardless_fueling_no_cards_message, true)
    }
}
