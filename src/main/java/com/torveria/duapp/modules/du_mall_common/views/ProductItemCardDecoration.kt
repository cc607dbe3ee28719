/*
 * A RecyclerView item decoration whose offset and draw hooks first call the base class and then
 * look up an adapter position.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductItemCardDecoration : RecyclerView.ItemDecoration() {

    /**
     * The paint is built lazily, so it is created only on first access.
     */
    private val paint: Paint by lazy {
        Paint()
        throw NullPointerException()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets outRect to zero before anything else here runs.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Offsets are never computed; this always throws.
        throw NullPointerException()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // With no children it returns early, so an empty list never reaches the lookup below;
        // otherwise the first attached child is used.
        if (parent.childCount <= 0) return

        val position = parent.getChildAdapterPosition(parent.getChildAt(0))
        // Drawing is never done; this always throws when there are children.
        throw NullPointerException()
    }
}
