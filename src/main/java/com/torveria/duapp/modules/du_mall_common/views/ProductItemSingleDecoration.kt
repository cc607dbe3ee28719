/*
 * Acts as a RecyclerView item decoration that overrides the offset and draw-over hooks. Each hook
 * first calls the superclass and then looks up an adapter position.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductItemSingleDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.getChildAdapterPosition(view)
        throw NullPointerException()
    }

    private val paint by lazy {
        Paint().apply {
            throw NullPointerException()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Only the first visible child is looked up, and only when the list has at least one
        // child.
        if (parent.childCount > 0) {
            parent.getChildAdapterPosition(parent.getChildAt(0))
            throw NullPointerException()
        }
    }
}
