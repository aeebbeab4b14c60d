/*
 * Lists card numbers in abbreviated form; tapping a row copies the full number to the clipboard
 * and marks it as copied. Only one number is marked at a time, tracked by lastCopiedNumber. A
 * click refreshes the rows of both the old and the new number so their labels swap. showCards
 * replaces the list, and initializeLoadingState empties it and clears the mark.
 */
package com.elrador.com.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrador.com.common.extensions.indexOfAll
import com.elrador.data.dto.CardlessFuelingNumber
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.RowItemCardlessFuelingNumberBinding

class CardlessFuelingRecyclerNumberAdapter: RecyclerView.Adapter<CardlessFuelingRecyclerNumberAdapter.ViewHolder>() {

    /**
     * Full number last copied; every row whose fullNumber matches it renders the copied label.
     */
    private var lastCopiedNumber: String? = null

    private val copyNumberClickListener = View.OnClickListener { view ->
        (view.tag as? CardlessFuelingNumber)?.let { cardNumber ->
            (view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                val clip = ClipData.newPlainText("Northwind Card#", cardNumber.fullNumber)
                setPrimaryClip(clip)
            }

            // Refresh rows of both the previously and the newly copied number
            val positionsToUpdate: MutableSet<Int?> = mutableSetOf()

            // Positions come from indexOfAll for each row matching the previous number. The set
            // removes duplicates, so for rows [A, B, A] with B marked and A clicked, each position
            // is refreshed once.
            lastCopiedNumber?.let { number ->
                positionsToUpdate.addAll(
                    items.filter { it.fullNumber == number }
                        .map { items.indexOfAll(it) }
                        .flatten()
                )
            }

            positionsToUpdate.addAll(
                items.filter { it.fullNumber == cardNumber.fullNumber }
                    .map { items.indexOfAll(it) }
                    .flatten()
            )

            // Updated before notifying, so rebinding shows the new number as copied and the old
            // one as not.
            lastCopiedNumber = cardNumber.fullNumber

            for (position in positionsToUpdate) {
                position?.let { notifyItemChanged(it) }
            }
        }
    }

    private var items: List<CardlessFuelingNumber> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowItemCardlessFuelingNumberBinding.inflate(
            LayoutInflater.from(parent.context)
        )

        return ViewHolder(itemBinding).apply {
            binding.root.setOnClickListener(copyNumberClickListener)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].let { cardNumber ->
            holder.binding.fuelCardNumber.text = cardNumber.abbreviatedNumber
            holder.binding.root.tag = cardNumber

            // Copied rows get the copied text in green-coded colour; all others get the
            // click-to-copy prompt.
            val (buttonText, buttonColorResource) = if (lastCopiedNumber == cardNumber.fullNumber) {
                R.string.copied to R.color.color_code_2a7e2e
            } else {
                R.string.click_to_copy to R.color.color_code_73787b
            }

            // Reset on every bind, whatever state a recycled row had.
            holder.binding.root.isClickable = true
            holder.binding.root.isEnabled = true
            holder.binding.fuelCardNumber.visibility = View.VISIBLE
            holder.binding.fuelCardButton.apply {
                setText(buttonText)
                setTextColor(holder.itemView.context.getColor(buttonColorResource))
            }
        }
    }

    /**
     * Clears the mark and removes the current rows with a range notification; an already empty
     * list needs no notification.
     */
    fun initializeLoadingState() {
        lastCopiedNumber = null

        if (items.isNotEmpty()) {
            val itemCount = items.size

            items = emptyList()
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    /**
     * lastCopiedNumber is kept, so a number copied before a reload still shows as copied if it
     * reappears.
     */
    fun showCards(cards: List<CardlessFuelingNumber>) {
        this.items = cards
        notifyDataSetChanged()
    }

    data class ViewHolder(val binding: RowItemCardlessFuelingNumberBinding): RecyclerView.ViewHolder(binding.root)
}
