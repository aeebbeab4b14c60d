/*
 * Renders rows of a checks report from the mutable items list, choosing a money-code or
 * check-off-card binder by the check type parsed from each item. Each binder sets the method text
 * and icon, a formatted amount and a date. It then styles the row either as a normal entry or as a
 * flagged one with a status label, an amount in color_code_f75a53 and a color_code_f2f3f4
 * background. A row click hands its ChecksReportDTO to the onItemClick callback given to the
 * constructor.
 */
package com.elrador.com.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility.getUSPriceFormat
import com.elrador.com.common.util.TimeUtility.formatDate
import com.elrador.com.model.ChecksReportDTO
import com.elrador.http.dto.ClientInfoDto.CheckTypeDto
import com.pelvenex.clientApp.R

/**
 * This class is an adapter for Recycler view used in Checks Report Fragment.
 * In this class each row is bound differently based on the check type ie.
 * MONEY CODE or CHECK OFF CARD.
 *
 * While EXPIRED and VOIDED these two states are also managed in a different manner.
 *
 */
class ChecksAdaptor(context: Context, private val onItemClick: ((ChecksReportDTO) -> Unit)) : RecyclerView.Adapter<ChecksAdaptor.ViewHolder>() {

    private val layoutInflater: LayoutInflater =
            LayoutInflater.from(context)
    /**
     * Filled by callers and read directly by getItemCount and onBindViewHolder, so any change must
     * be followed by an adapter notification.
     */
    val items: MutableList<ChecksReportDTO> = arrayListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_payment_date)
        lateinit var paymentDate: TextView
        @BindView(R.id.tv_payment_method)
        lateinit var paymentMethod: TextView
        @BindView(R.id.tv_payment_amount)
        lateinit var paymentAmount: TextView
        @BindView(R.id.iv_right_arrow)
        lateinit var imgArrow: ImageView
        @BindView(R.id.tv_payment_pending_status)
        lateinit var paymentStatus: TextView
        @BindView(R.id.ll_checks_report_row_item)
        lateinit var container: RelativeLayout

        // Captured once from the freshly inflated layout. The money-code binder overwrites the
        // status text with checkStatus, so this copy lets a recycled row get the layout's own text
        // back.
        val defaultStatusText: CharSequence

        init {
            ButterKnife.bind(this, view)
            defaultStatusText = paymentStatus.text

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.report_checks_row_item, null)
        return ChecksAdaptor.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        // getOrNull returns null for an index past the end, in which case nothing is bound and no
        // click listener is set.
        val checksReportDto = items.getOrNull(index)

        checksReportDto?.let { checkItem ->
            when (CheckTypeDto.fromJsonValue(checkItem.checkType)) {
                CheckTypeDto.MONEY_CODE -> onBindViewOfMoneyCode(checkItem, viewHolder)
                CheckTypeDto.CHECK_OFF_CARD -> onBindViewOfCheck(checkItem, viewHolder)
                else -> {
                }
            }
            // Set on each bind so the listener captures the current item, replacing the listener
            // left from the holder's previous item.
            viewHolder.itemView.setOnClickListener { onItemClick.invoke(checkItem) }
        }
    }

    override fun getItemCount() = items.size


    /**
     * This method will execute when checks type will be MONEY CODE.
     * @param checksReportDTO object containing data for api response.
     * @param holder ViewHolder
     */
    private fun onBindViewOfMoneyCode(checksReportDTO: ChecksReportDTO, holder: ViewHolder) {
        holder.paymentMethod.text = checksReportDTO.moneyCode
        holder.paymentMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.moneycode_gray_mp, 0, 0, 0)
        try {
            // A transaction set's total takes precedence over checkAmount: with a total of 25.00
            // and a checkAmount of 30.00, the row shows the formatted 25.00. checkAmount is used
            // only when the set or its total is null.
            if (checksReportDTO.transactionSet != null
                    && checksReportDTO.transactionSet!!.totalTransactionAmount != null) {
                holder.paymentAmount.text = getUSPriceFormat(checksReportDTO.transactionSet!!.totalTransactionAmount.toDouble())
            } else {
                holder.paymentAmount.text = getUSPriceFormat(checksReportDTO.checkAmount.toDouble())
            }
        } catch (e: NumberFormatException) {
            holder.paymentAmount.text = "-"
        }
        try {
            // Any exception from formatting entryDate falls back to issuedDate, and the fallback
            // call itself sits outside the try.
            holder.paymentDate.text = formatDate(checksReportDTO.entryDate, "M/d/yy", false)
        } catch (e: Exception) {
            holder.paymentDate.text = formatDate(checksReportDTO.issuedDate, "M/d/yy", false)
        }
        // Money-code rows always show the arrow, whether flagged or not.
        holder.imgArrow.visibility = View.VISIBLE
        // Matches Expired or Voided in any letter case, for example EXPIRED, and the label then
        // shows checkStatus exactly as received.
        if ("Expired".equals(checksReportDTO.checkStatus, ignoreCase = true) || "Voided".equals(checksReportDTO.checkStatus, ignoreCase = true)) {
            holder.paymentAmount.setTextColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_f75a53))
            holder.paymentStatus.visibility = View.VISIBLE
            holder.paymentStatus.text = checksReportDTO.checkStatus
            holder.container.setBackgroundColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_f2f3f4))

        } else {
            holder.paymentAmount.setTextColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_434748))
            // GONE removes the label's space entirely, and its text is left as it was because it
            // is hidden.
            holder.paymentStatus.visibility = View.GONE
            holder.container.setBackgroundColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_ffffff))
        }
    }

    /**
     * This method will execute when checks type will be CHECK OFF CARD.
     * @param checksReportDTO object containing data for api response.
     * @param holder ViewHolder
     */
    private fun onBindViewOfCheck(checksReportDTO: ChecksReportDTO, holder: ViewHolder) {
        // Card rows always use checkAmount, ignoring any transaction total, and format entryDate
        // without the issuedDate fallback.
        holder.paymentMethod.text = checksReportDTO.last4CardNumbers
        holder.paymentMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.card_ico, 0, 0, 0)
        try {
            holder.paymentAmount.text = getUSPriceFormat(checksReportDTO.checkAmount.toDouble())
        } catch (e: NumberFormatException) {
            holder.paymentAmount.text = "-"
        }
        holder.paymentDate.text = formatDate(checksReportDTO.entryDate, "M/d/yy", false)

        // A card check counts as normal only when it has a transaction set with at least one
        // transaction. A null set, a null list or an empty list all flag the row.
        if (checksReportDTO.transactionSet != null && (checksReportDTO.transactionSet!!.transactions != null) && checksReportDTO.transactionSet!!.transactions.isNotEmpty()) {
            holder.paymentAmount.setTextColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_434748))
            holder.paymentStatus.visibility = View.GONE
            holder.imgArrow.visibility = View.VISIBLE
            holder.container.setBackgroundColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_ffffff))

        } else {
            holder.paymentAmount.setTextColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_f75a53))
            // Status text is reset to the text the layout inflated with, since an earlier bind may
            // have replaced it.
            holder.paymentStatus.text = holder.defaultStatusText
            holder.paymentStatus.visibility = View.VISIBLE
            // INVISIBLE hides the arrow while keeping its space in the layout.
            holder.imgArrow.visibility = View.INVISIBLE
            holder.container.setBackgroundColor(ContextCompat.getColor(ElraDorApplication.context,
                    R.color.color_code_f2f3f4))

        }
    }
}
