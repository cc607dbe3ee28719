/*
 * Sets item offsets for a GridLayoutManager list and paints them with a drawable. getItemOffsets
 * splits the cross-axis spacing among spans so each span keeps the same width, and puts
 * dividerSize along the scroll axis. includeEdge decides whether the outer borders also get space.
 * onDraw then reads back the decoration sizes the layout manager stored from getItemOffsets and
 * fills strips around each attached child.
 */
package com.torveria.duapp.common.component.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * dividerSize is the gap along the scroll direction and spacing the gap across spans; includeEdge
 * adds them at the outer borders too.
 */
class GridItemDecoration(
    private val dividerSize: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Transparent fill shared by every strip in onDraw; its bounds are reset before each draw.
     */
    private val divider: Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Requires a GridLayoutManager and its layout params; anything else makes these casts
        // throw.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        val childPosition = parent.getChildAdapterPosition(view)
        val spanCount = layoutManager.spanCount
        val orientation = layoutManager.orientation
        if (includeEdge) {
            if (orientation == RecyclerView.VERTICAL) {
                // For a vertical grid the span group is the row, counted with span sizes; only the
                // first row gets a top divider, so rows are not given two dividers between them.
                val spanGroup = layoutManager.spanSizeLookup.getSpanGroupIndex(
                    childPosition,
                    spanCount
                )
                if (spanGroup == 0) {
                    outRect.top = dividerSize
                }
                outRect.bottom = dividerSize
                // Each item takes (spanCount - spanIndex)/spanCount of spacing on the left and the
                // rest of its share on the right. With spanCount 3 and spacing 30, spans 0, 1 and
                // 2 get left 30, 20, 10 and right 10, 20, 30, so both edges are 30 and each inner
                // gap is 30.
                outRect.left = ((spanCount - lp.spanIndex).toFloat() / spanCount * spacing).toInt()
                outRect.right = (spacing.toFloat() * (spanCount + 1) / spanCount -
                        ((spanCount - lp.spanIndex - lp.spanSize + 1).toFloat() / spanCount * spacing).toInt()).toInt()
            } else {
                // Horizontal grid: the same scheme with the axes swapped, where span groups run
                // along x and spans split spacing from top to bottom.
                val spanGroup = layoutManager.spanSizeLookup.getSpanGroupIndex(
                    childPosition,
                    spanCount
                )
                if (spanGroup == 0) {
                    outRect.left = dividerSize
                }
                outRect.right = dividerSize
                outRect.top =
                    ((spanCount - lp.spanIndex).toFloat() / spanCount * spacing).toInt()
                outRect.bottom = (spacing.toFloat() * (spanCount + 1) / spanCount -
                        ((spanCount - lp.spanIndex - lp.spanSize + 1).toFloat() / spanCount * spacing).toInt()).toInt()
            }
        } else { //不包括边界
            // Without edges, the span group of the last adapter position gets no bottom divider,
            // and no item gets a top one.
            if (orientation == RecyclerView.VERTICAL) {

                //最后一行 不用画分隔线
                val spanGroupIndex =
                    layoutManager.spanSizeLookup.getSpanGroupIndex(
                        childPosition,
                        spanCount
                    )
                // The last group is the span group of the last adapter position.
                if (spanGroupIndex == layoutManager.spanSizeLookup.getSpanGroupIndex(layoutManager.itemCount - 1, spanCount)) { //最后一行
                    outRect.bottom = 0
                } else {
                    outRect.bottom = dividerSize
                }
                // Outer sides get nothing here and each item gives up (spanCount - 1)/spanCount of
                // spacing. With spanCount 3 and spacing 30, spans 0, 1 and 2 get left 0, 10, 20
                // and right 20, 10, 0, so each inner gap is 30.
                outRect.right = ((spanCount - lp.spanIndex - 1).toFloat() / spanCount * spacing).toInt()
                outRect.left = (spacing.toFloat() * (spanCount - 1).toFloat() / spanCount -
                        ((spanCount - lp.spanIndex  - lp.spanSize).toFloat() / spanCount * spacing).toInt()).toInt()
            } else {
                // 最后一行 不用画横向分隔线
                val spanGroupIndex =
                    layoutManager.spanSizeLookup.getSpanGroupIndex(
                        childPosition,
                        spanCount
                    )
                // Horizontal counterpart: the last group gets no right divider, and top and bottom
                // split spacing as left and right do above.
                if (spanGroupIndex == layoutManager.spanSizeLookup.getSpanGroupIndex(layoutManager.itemCount - 1, spanCount)) { //最后一行
                    outRect.right = 0
                } else {
                    outRect.right = dividerSize
                }
                outRect.bottom = ((spanCount - lp.spanIndex - 1).toFloat() / spanCount * spacing).toInt()
                outRect.top =
                    ((spanCount - 1).toFloat() * spacing / spanCount - ((spanCount - lp.spanIndex - lp.spanSize).toFloat() / spanCount * spacing).toInt()).toInt()
            }
        }
    }

    /**
     * Returns early when there is no layout manager or no attached child.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager == null || layoutManager.childCount == 0) {
            return
        }
        val childCount = parent.childCount
        val orientation = layoutManager.orientation
        val horizontalDecorationSize: Int
        val verticalDecorationSize: Int
        // In a vertical grid spacing is the left and right strip thickness and dividerSize the top
        // and bottom; a horizontal grid swaps them.
        if (orientation == RecyclerView.VERTICAL) {
            horizontalDecorationSize = spacing
            verticalDecorationSize = dividerSize
        } else {
            horizontalDecorationSize = dividerSize
            verticalDecorationSize = spacing
        }
        for (i in 0 until childCount) {
            // Column and row come from the child's index among attached views divided by
            // spanCount, not from its adapter position or span sizes.
            val column = i % layoutManager.spanCount
            val row = i / layoutManager.spanCount
            val child = parent.getChildAt(i)
            val leftDecorationWidth = layoutManager.getLeftDecorationWidth(child)
            val topDecorationHeight = layoutManager.getTopDecorationHeight(child)
            val rightDecorationWidth = layoutManager.getRightDecorationWidth(child)
            val bottomDecorationHeight = layoutManager.getBottomDecorationHeight(child)
            // The outer rectangle grows by the strip sizes chosen above; the child's actual
            // decoration sizes only decide whether a side is drawn.
            val left = child.left - horizontalDecorationSize
            val top = child.top - verticalDecorationSize
            val right = child.right + horizontalDecorationSize
            val bottom = child.bottom + verticalDecorationSize
            divider.apply {
                //画左边分隔线，只需要修改第一列的 leftDecorationWidth
                if (column == 0 && leftDecorationWidth > 0) {
                    setBounds(left, top, child.left, bottom)
                    draw(canvas)
                }
                // 画上边分隔线，只需要修改第一行的topDecorationHeight
                if (row == 0 && topDecorationHeight > 0) {
                    setBounds(left, top, right, child.top)
                    draw(canvas)
                }
                //画右
                if (rightDecorationWidth > 0) {
                    setBounds(child.right, child.top, right, bottom)
                    draw(canvas)
                }
                //画下
                if (bottomDecorationHeight > 0) {
                    // The bottom strip runs from child.left out to right, so it overlaps the right
                    // strip at the lower corner.
                    setBounds(child.left, child.bottom, right, bottom)
                    draw(canvas)
                }
            }
        }
    }
}
