/*
 * An item decoration for a product list. It looks up the adapter position of the view being
 * measured and of the first child when drawing over the list, and relies on the base class for the
 * item offsets.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WaterFallViewProductDecoration : RecyclerView.ItemDecoration() {

    private val paint by lazy(LazyThreadSafetyMode.NONE) { Paint() }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call leaves outRect empty, so items get no extra spacing from this decoration.
        super.getItemOffsets(outRect, view, parent, state)
        parent.getChildAdapterPosition(view)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.childCount > 0) {
            parent.getChildAdapterPosition(parent.getChildAt(0))
        }
    }
}
