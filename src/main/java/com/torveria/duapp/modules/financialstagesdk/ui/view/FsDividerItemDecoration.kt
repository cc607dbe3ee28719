/*
 * RecyclerView decoration that draws a 1dp line in a fixed color along the bottom edge of every
 * visible item except the last adapter item, inset 12dp on both sides. getItemOffsets leaves the
 * rect empty, so items get no extra space. onDrawOver then paints the line on top of the bottom
 * pixel row of each item's own content.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class FsDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are converted once, when the decoration is constructed.
     */
    private val dividerHeight = DimenUtils.dpToPx(1)
    private val dividerMargin = DimenUtils.dpToPx(12)
    private val dividerPaint: Paint = Paint()

    init {
        dividerPaint.color = ContextCompat.getColor(context, 2131100309)
        dividerPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // 不设置每个子条目的补偿
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 获取列表中子条目的个数
        val childCount = parent.childCount
        // 迭代绘制
        for (i in 0 until childCount) {
            // 已显示的子条目的本身
            val child = parent.getChildAt(i)
            val realPositoin = parent.getChildAdapterPosition(child)
            // The check uses the adapter position, not the child index, so with 5 items positions
            // 0 to 3 get a line and position 4 does not, wherever it sits on screen.
            if (realPositoin < state.itemCount - 1) {
                //获取该子条目的本身在列表中的位置
                //获取每个子条目可操作范围
                canvas.drawRect(
                    (child.left + dividerMargin).toFloat(),
                    (child.bottom - dividerHeight).toFloat(),
                    (child.right - dividerMargin).toFloat(),
                    child.bottom.toFloat(), dividerPaint
                )
            }
        }
    }
}
