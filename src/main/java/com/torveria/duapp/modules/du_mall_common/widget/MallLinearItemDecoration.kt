/*
 * Adds a solid-colour gap after each item of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves space pixels below each item in vertical lists, or to its right in
 * horizontal ones. onDraw then reads back the full decoration insets the layout manager recorded
 * for each attached child, including insets from any other decorations, and fills every non-zero
 * side with the colour. Edge sizes and cross margin are fixed at zero, so only the trailing gap
 * takes effect. Other layout managers get the default empty offsets.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MallLinearItemDecoration constructor(
    @ColorInt color: Int, // 分割线颜色
    space: Int,
    ) : RecyclerView.ItemDecoration() {
    /**
     * One drawable is shared by all sides and children; its bounds are reset before every draw.
     */
    private val divider: Drawable = ColorDrawable(color)
    private val space = space
    private val crossMargin = 0 // 分割线距离边缘边距
    /**
     * With both edges at 0, the first-item and last-item branches in getItemOffsets never run, and
     * the last item keeps the normal trailing gap.
     */
    private val startEdge = 0
    private val endEdge = 0
    /**
     * True makes onDraw cover every attached child, including the last one.
     */
    private val showLastDivider = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val orientation = layoutManager.orientation
        if (orientation == RecyclerView.VERTICAL) {
            // Example: space 8 in a vertical list gives a bottom inset of 8 and left, right and
            // top insets of 0.
            outRect.bottom = space

            if (parent.getChildAdapterPosition(view) == 0 && startEdge > 0) {
                outRect.top = startEdge
            }
            // For the last item, endEdge replaces the trailing space rather than being added to
            // it.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1 && endEdge > 0) {
                outRect.bottom = endEdge
            }
            outRect.left = crossMargin
            outRect.right = crossMargin
        } else {
            // Horizontal lists put the gap on the right instead, with top and bottom set to the
            // cross margin.
            outRect.right = space

            if (parent.getChildAdapterPosition(view) == 0 && startEdge > 0) {
                outRect.left = startEdge
            }
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1 && endEdge > 0) {
                outRect.right = endEdge
            }
            outRect.top = crossMargin
            outRect.bottom = crossMargin
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // With no attached children there is nothing to draw.
        if (layoutManager == null || layoutManager.childCount == 0) {
            return
        }
        val childCount = layoutManager.childCount
        // The limit counts attached (visible) children, not adapter items, so leaving out the last
        // divider would skip the last visible child.
        val limit = if (showLastDivider) childCount else childCount - 1
        for (i in 0 until limit) {
            // Index i counts attached children in layout order; it is not an adapter position.
            val child = parent.getChildAt(i)
            // 获取child四边预留的空间，如果大于0，说明有ItemDecoration
            val leftW = layoutManager.getLeftDecorationWidth(child)
            val rightW = layoutManager.getRightDecorationWidth(child)
            val topH = layoutManager.getTopDecorationHeight(child)
            val bottomH = layoutManager.getBottomDecorationHeight(child)
            // 由于未自行设置间隔和padding，故直接将padding空间算作分割线宽度
            val l: Int = child.left - leftW
            val r: Int = child.right + rightW
            val t: Int = child.top - topH
            val b: Int = child.bottom + bottomH
            // Each side is filled separately over the child's inset rectangle. Example: a 100-tall
            // child at top 0 with bottomH 8 gets a strip from y 100 to 108 that spans l to r.
            if (leftW > 0) {
                divider.setBounds(l, t, child.left, b)
                divider.draw(canvas)
            }
            // 上(l, t, r, childView.getTop())
            if (topH > 0) {
                divider.setBounds(l, t, r, child.top)
                divider.draw(canvas)
            }
            // 右(childView.getRight(), t, r, b)
            if (rightW > 0) {
                divider.setBounds(child.right, t, r, b)
                divider.draw(canvas)
            }
            // 下(l, childView.getBottom(), r, b)
            if (bottomH > 0) {
                divider.setBounds(l, child.bottom, r, b)
                divider.draw(canvas)
            }
        }
    }
}
