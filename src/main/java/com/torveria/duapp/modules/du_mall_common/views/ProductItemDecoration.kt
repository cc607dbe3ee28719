/*
 * Separates the product cells of one adapter section with strips of a single color. getItemOffsets
 * reserves the space around each cell, and onDrawOver paints into that space after the children
 * are drawn. Both passes turn a child's adapter position into a data position by subtracting the
 * adapter's header count. They then ask the adapter for the cell's index within the type named by
 * key, and cells outside that type get no offset and no paint. Each pair of indices is treated as
 * one row, so only the first row gets a top strip.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.R

class ProductItemDecoration(
    context: Context,
    private val adapter: NormalModuleAdapter,
    private val key: String,
    private val spacing: Int = ScreenUtils.dpToPx(0.5f),
    private val color: Int = ContextCompat.getColor(context, R.color.color_gray_e5e6ea)
) : RecyclerView.ItemDecoration() {

    /**
     * Fixed at true, so the first row always gets a top strip; both passes test it, which keeps
     * the reserved space and the painted strip in step.
     */
    private val drawTopEdge: Boolean = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val realDataPos = itemPosition - adapter.getHeaderCount()
        val index = adapter.findPositionInType(realDataPos, key)
        if (index < 0) return
        // Indices 0 and 1 map to row 0 and index 2 maps to row 1, so only the first two cells take
        // a top offset.
        val i = index / 2
        val spanSize = adapter.getSpanSize(realDataPos)
        if (drawTopEdge && i == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
        // Each cell takes half the spacing on one side, using integer division: a spacing of 3
        // gives 1 px on that side.
        if(spanSize==0){
            outRect.right = spacing/2
        }else{
            outRect.left = spacing/2
        }
    }

    /**
     * Built on the first draw and reused for every strip in every frame.
     */
    private val paint by lazy {
        Paint().apply {
            color = this@ProductItemDecoration.color
            style = Paint.Style.FILL
        }
    }

    /**
     * Shared by every strip drawn in onDrawOver, so no rectangle is allocated per child per frame.
     */
    private val tempRect = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(view)
            val realDataPos = itemPosition - adapter.getHeaderCount()
            val index = adapter.findPositionInType(realDataPos, key)
            // Skips cells outside the keyed type, matching the early return in getItemOffsets.
            if (index < 0) continue
            val j = index / 2
            val dividerPaint = this.paint
            val gap = spacing

            // Spans the full parent width and fills the space that outRect.top reserved above
            // first-row cells.
            if (j == 0 && drawTopEdge) {
                tempRect.set(
                    0,
                    view.top - gap,
                    parent.width,
                    view.top
                )
                c.drawRect(tempRect, dividerPaint)
            }
            //横向
            if(adapter.getSpanSize(realDataPos)==0){
                // Only cells with span size 0 paint this strip, across the full parent width and
                // into the space that outRect.bottom reserved; other cells paint only the vertical
                // strip on their left.
                tempRect.set(
                    0,
                    view.bottom,
                    parent.width,
                    view.bottom + gap
                )
                c.drawRect(tempRect, dividerPaint)
            }else{
                // This strip ends at the item's own left edge and spans the column gap (both half
                // offsets); at 1 px spacing no gap is reserved and it paints a 1 px line.
                tempRect.set(
                    view.left - gap,
                    view.top,
                    view.left,
                    view.bottom
                )
                c.drawRect(tempRect, dividerPaint)
            }
        }
    }
}
