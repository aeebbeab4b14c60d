/*
 * Shows a list of chains as selectable rows, taking the rows to display from the current value of
 * a BehaviorSubject rather than from the plain list passed in. Each row's ViewHolder flips its
 * chain's isSelected flag on click, pushes the constructor's chainList back into the subject so
 * subscribers see the change, and restyles itself. The subject must already hold a value, since
 * both the count and binding read it with blockingFirst.
 */
package com.elrador.com.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.elrador.com.model.Chain
import com.elrador.ext.inflate
import com.pelvenex.clientApp.R

import io.reactivex.subjects.BehaviorSubject

class ChainAdapter(private val chainList: List<Chain>, private val observedChainList: BehaviorSubject<List<Chain>>, val context: Context, val resources: Resources) : RecyclerView.Adapter<ChainAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = parent.inflate(R.layout.fragment_chain_row, false)
        return ViewHolder(v, resources, context, observedChainList, chainList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // blockingFirst returns the subject's latest list, so positions index into whatever was
        // last emitted, not necessarily chainList.
        holder.bindChain(observedChainList.blockingFirst()[position])
    }

    /**
     * Read again on every call, so the adapter must be notified when an emitted list changes size
     * for counts and positions to stay in step.
     */
    override fun getItemCount() = observedChainList.blockingFirst().size

    // Holds one chain row and toggles the chain's selection on click
    class ViewHolder(val v: View, val resources: Resources, val context: Context, val observedChainList: BehaviorSubject<List<Chain>>, val chainList: List<Chain>) : RecyclerView.ViewHolder(v), View.OnClickListener {

        private var view: View = v
        /**
         * Set by bindChain and read by updateView and onClick, so a row must be bound before it is
         * clicked.
         */
        private var chain: Chain? = null

        @BindView(R.id.fuel_icon)
        lateinit var chainIcon: ImageView

        @BindView(R.id.tv_chain_row)
        lateinit var chainName: TextView

        @BindView(R.id.row_selected)
        lateinit var checkmark: ImageView

        init {
            ButterKnife.bind(this, v)
            view.setOnClickListener(this)
        }

        fun bindChain(chain: Chain) {
            this.chain = chain
            chainName.text = chain.name.uppercase()
            updateView()
        }

        override fun onClick(v: View?) {
            // Mutates the Chain in place, so the list emitted below carries the new state only if
            // it holds this same object.
            chain?.let { it.isSelected = (chain?.isSelected)!!.not() }
            observedChainList.onNext(chainList)
            updateView()
        }

        private fun updateView() {
            if (chain?.bitmap != null) {
                chainIcon.setImageBitmap(chain?.bitmap)
            } else {
                chainIcon.setImageResource(R.drawable.fuelfinder_btn_untap)
            }
            // Selected rows show the checkmark, keep the icon fully opaque and have no elevation.
            // Unselected rows hide the checkmark with INVISIBLE, which keeps its space, fade the
            // icon to 0.15 alpha and raise the row to elevation 10.
            if (chain?.isSelected!!) {
                view.background = resources.getDrawable(R.drawable.bg_white_with_light_gray_border, null)
                checkmark.visibility = View.VISIBLE
                chainName.setTextColor(ContextCompat.getColor(context, R.color.color_code_464646))
                chainIcon.alpha = 1f;
                view.elevation = 0f;
            } else {
                view.background = resources.getDrawable(R.drawable.bg_white_with_light_gray_border, null)
                checkmark.visibility = View.INVISIBLE
                chainName.setTextColor(ContextCompat.getColor(context, R.color.color_code_c7c8c9))
                chainIcon.alpha = 0.15f;
                view.elevation = 10f;
            }
        }

        fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
            return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
        }
    }
}
