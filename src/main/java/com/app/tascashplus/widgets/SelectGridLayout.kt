/*
 * Grid whose children act as single-choice options: a click marks only that child selected and
 * then reports it.
 */
package com.app.tascashplus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout

/** 单选网格：点击一项只选中该项 */
class SelectGridLayout(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {
    private var listener: ((View, Int, Int) -> Unit)? = null

    fun setOnSingleSelectListener(listener: (view: View, position: Int, id: Int) -> Unit) {
        this.listener = listener
    }

    /** Selects item [index] alone, without calling the listener. */
    fun setSingleSelectIndex(index: Int) {
        // An index outside 0 until childCount, for example -1, clears every selection.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // This replaces any click listener the child had before it was added; the position is
        // looked up at click time, so it stays right after earlier children are removed.
        child.setOnClickListener {
            val position = indexOfChild(it)
            setSingleSelectIndex(position)
            // The selection is already updated here, so the listener sees the new state.
            listener?.invoke(it, position, it.id)
        }
    }
}
