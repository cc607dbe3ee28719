/*
 * Item decoration for a waterfall product list in a RecyclerView. Offsets are set per child after
 * looking up its adapter position, and the overlay pass looks up the adapter position of the first
 * attached child. The Paint is created lazily on first access.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MallWaterFallViewProductDecoration: RecyclerView.ItemDecoration() {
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
        super.getItemOffsets(outRect, view, parent, state)
        parent.getChildAdapterPosition(view)
        throw NullPointerException()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Guard, since getChildAt(0) has no child to return when the list is empty.
        if (parent.childCount > 0) {
            parent.getChildAdapterPosition(parent.getChildAt(0))
            throw NullPointerException()
        }
    }
}
