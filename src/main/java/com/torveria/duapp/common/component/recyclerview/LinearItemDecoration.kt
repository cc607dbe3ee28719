/*
 * Gives a LinearLayoutManager list a divider of dividerSize between items along the scroll axis
 * and spacing on both cross sides, then paints all of those offsets in one colour. getItemOffsets
 * decides the sizes from each adapter position. onDraw reads back the decoration sizes the layout
 * manager recorded and fills every non-zero side around each attached child. Dividers at the start
 * and end edges are optional.
 */
package com.torveria.duapp.common.component.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param includeStartEdge 是否包括起始处的分割线
 * @param includeEndEdge 是否包括结束处的分割线
 */
class LinearItemDecoration(
    @ColorInt color: Int,
    private val dividerSize: Int,
    private val spacing: Int,
    private val includeStartEdge: Boolean,
    private val includeEndEdge: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Convenience form that draws dividers between items only, with no cross-axis spacing and no
     * edge dividers.
     */
    constructor(@ColorInt color: Int, dividerSize: Int) : this(
        color,
        dividerSize,
        0,
        false,
        false
    )

    /**
     * A single drawable is reused for every strip; onDraw sets its bounds before each draw.
     */
    private val divider: Drawable = ColorDrawable(color)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any other manager falls back to the default offsets; a GridLayoutManager also passes,
        // since it extends LinearLayoutManager.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: run {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val orientation = layoutManager.orientation
        if (orientation == RecyclerView.VERTICAL) {
            // Every item first gets a trailing divider. The checks below add a leading divider at
            // position 0 and keep or clear the trailing one on the last item. For 3 items with
            // dividerSize 2 and no edges, the bottoms are 2, 2, 0 and the tops stay 0.
            outRect.bottom = dividerSize
            if (parent.getChildAdapterPosition(view) == 0 && includeStartEdge) {
                outRect.top = dividerSize//第一个item top
            }
            // A single-item list meets both this check and the first-item check, so each of its
            // edges follows its own flag.
            if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {//最后一个
                if (includeEndEdge) {
                    outRect.bottom = dividerSize
                } else {
                    outRect.bottom = 0
                }
            }
            // Cross-axis spacing sits on both sides and is painted by onDraw just like the
            // dividers.
            outRect.left = spacing
            outRect.right = spacing
        } else {
            // Horizontal lists follow the same rules, with right and left in place of bottom and
            // top.
            outRect.right = dividerSize
            if (parent.getChildAdapterPosition(view) == 0 && includeStartEdge) {
                outRect.left = dividerSize
            }
            if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {//最后一个item
                if (includeEndEdge) {
                    outRect.right = dividerSize
                } else {
                    outRect.right = 0
                }
            }
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so the strips sit beneath the
     * items; it returns when the manager is not linear or no child is attached.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.childCount == 0) {
            return
        }

        for (i in 0 until layoutManager.childCount) {
            val child = parent.getChildAt(i)
            val leftDecorationWidth = layoutManager.getLeftDecorationWidth(child)
            val rightDecorationWidth = layoutManager.getRightDecorationWidth(child)
            val topDecorationHeight = layoutManager.getTopDecorationHeight(child)
            val bottomDecorationHeight = layoutManager.getBottomDecorationHeight(child)

            //画线的范围
            val left = child.left - leftDecorationWidth
            // Each strip reaches to the outer rectangle, so the corner areas are covered by more
            // than one strip.
            val right = child.right + rightDecorationWidth
            val top = child.top - topDecorationHeight
            val bottom = child.bottom + bottomDecorationHeight

            divider.apply {
                //左边分隔线
                if (leftDecorationWidth > 0) {
                    setBounds(left, top, child.left, bottom)
                    draw(canvas)
                }
                //上边分隔线
                if (topDecorationHeight > 0) {
                    setBounds(left, top, right, child.top)
                    draw(canvas)
                }
                //右边分隔线
                if (rightDecorationWidth > 0) {
                    setBounds(child.right, top, right, bottom)
                    draw(canvas)
                }
                //下边分隔线
                if (bottomDecorationHeight > 0) {
                    setBounds(left, child.bottom, right, bottom)
                    draw(canvas)
                }
            }
        }

    }
}
