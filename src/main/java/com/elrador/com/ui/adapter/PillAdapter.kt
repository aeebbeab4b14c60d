/*
 * Shows amenity pills that toggle on tap. Binding and item count read the subject's first list
 * through blockingFirst. A tap flips the pill's isSelected, emits the constructor's list through
 * the subject, and restyles that row.
 */
package com.elrador.com.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.elrador.com.model.Pill
import com.elrador.ext.inflate
import com.pelvenex.clientApp.R

import io.reactivex.subjects.Subject

class PillAdapter(private val items: List<Pill>,
                  private val observedItems: Subject<List<Pill>>,
                  val context: Context,
                  val resources: Resources) : RecyclerView.Adapter<PillAdapter.ViewHolder>() {

    /**
     * The holder carries resources, context, subject and list, so a click can publish and restyle
     * without going through the adapter.
     */
    class ViewHolder(val v: View,
                     val resources: Resources,
                     val context: Context,
                     val observedPillList: Subject<List<Pill>>,
                     val pillList: List<Pill>) : View.OnClickListener, RecyclerView.ViewHolder(v) {

        @BindView(R.id.tv_amenity_pill)
        lateinit var amenityName : TextView

        private var pill: Pill? = null

        private var view: View

        init {
            view = v
            ButterKnife.bind(this, v)
            // The holder itself handles clicks on the whole row.
            view.setOnClickListener(this)
        }

        fun bindPill(pill: Pill) {
            this.pill = pill
            amenityName.text = pill.value
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 10f, resources.displayMetrics)

            // The text size depends on the isPhone resource: 10 dip on phones, 15 dip otherwise.
            if (resources.getBoolean(R.bool.isPhone)) {
                amenityName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                amenityName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
            updateView()
        }

        /**
         * For example, a pill with isSelected false becomes true. The whole pillList is then
         * emitted, so observers see every pill's state, not just this one.
         */
        override fun onClick(v: View?) {
            pill?.let { pill ->
                pill.isSelected = !pill.isSelected!!
            }
            observedPillList.onNext(pillList)
            updateView()
        }

        private fun updateView() {
            // Selected pills get the yellow bordered background with white text; the rest get
            // white with gray text.
            if (pill?.isSelected!!) {
                v.background = resources.getDrawable(R.drawable.bg_yellow_with_border, null)
                amenityName.setTextColor(ContextCompat.getColor(context, R.color.color_white))
            } else {
                v.background = resources.getDrawable(R.drawable.bg_white_with_light_gray_border, null)
                amenityName.setTextColor(ContextCompat.getColor(context, R.color.color_code_808383))
            }
        }

        fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
            return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder's member inflate is only in scope inside ViewHolder, so this call uses the
        // imported com.elrador.ext extension.
        val v = parent.inflate(R.layout.fragment_amenity_pill, attachToRoot = false)
        // setMinimumHeight takes pixels, so this is 20 px and not dp.
        v.minimumHeight = 20
        return ViewHolder(v, resources, context, observedItems, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // blockingFirst blocks the calling thread until the subject yields a value; position then
        // indexes that list.
        holder.bindPill(observedItems.blockingFirst()[position])
    }

    override fun getItemCount(): Int {
        // The count is the size of the same list blockingFirst returns, and this call blocks too.
        return observedItems.blockingFirst().size
    }
}
