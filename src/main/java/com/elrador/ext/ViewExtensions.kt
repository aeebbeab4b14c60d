package com.elrador.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates a layout with this group as the parent, not attached unless asked.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // Passing the parent lets the layout's own layout_* attributes apply even when it is not
    // attached.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Calls [listener] with the new text after every edit.
 */
fun TextView.afterTextChanged(listener: (String) -> Unit) {
    // Each call adds another watcher, and none is removed here.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is reported as an empty string.
            listener(editable?.toString().orEmpty())
        }
    })
}

/**
 * Lets rows be swiped away in [swipeDirs] (ItemTouchHelper.LEFT, RIGHT, ...); no dragging.
 * [onSwiped] gets the swiped holder and the direction.
 */
fun RecyclerView.setOnItemSwipeCallback(
    swipeDirs: Int,
    onSwiped: (RecyclerView.ViewHolder, Int) -> Unit
) {
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, swipeDirs) {
        // Drag flags are 0, and returning false also refuses every move.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The direction is one of the swipeDirs flags, e.g. ItemTouchHelper.LEFT.
            onSwiped(viewHolder, direction)
        }
    }).attachToRecyclerView(this)
}
