/*
 * Adds spacing between grid cells and returns no offsets for any other layout manager. Offsets
 * depend on an item's place in the grid and on adapter.itemCount. That count must match the data
 * for edge cells to lose their outer spacing.
 */
package com.torveria.duapp.hawk.render.view.recycle

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

class HawkRecyclerDecoration(val adapter : HawkRecyclerAdapter,val layoutManager: RecyclerView.LayoutManager): RecyclerView.ItemDecoration(){
    var verticalSpacing = 0f
    var horizontalSpacing = 0f

    val clearPaint = Paint().apply {
        isAntiAlias = true
        color = 0x00000000
    }

    val paint = Paint().apply {
        isAntiAlias = true
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = this.layoutManager
        if(layoutManager !is GridLayoutManager) return
        val index = parent.getChildAdapterPosition(view)
        if(index  == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val itemCount = adapter.itemCount
        if(RecyclerView.HORIZONTAL == layoutManager.orientation) {
            // item绘制的位置是水平排列的
            val column = index % spanCount // 计算这个child 处于第几行
            val row = index / spanCount // 计算这个child 处于第几列
            // Ceiling division: 7 items with spanCount 3 give (7 + 2) / 3 = 3 lines.
            val maxRow = (itemCount + spanCount - 1) / spanCount // 总数除以spanCount，再去掉小数点，加上一个不等于0的余数，即可得到总数量
            // For the last, partly filled line this is the number of items left in it. Index 6 of
            // 7 with spanCount 3 gives min(3, 1) = 1, so that item gets no top, bottom or right
            // offset.
            val minColumn = min(
                spanCount,
                itemCount - row * spanCount
            ) // 计算这个item当前行数数量。1.如果等于spanCount，正常布局。2.如果不等于 说明这一行不填满。
            // Odd spacing splits unevenly: verticalSpacing 5 gives top 2 and bottom 3, and
            // outRect.top receives the larger half.
            val top = floor((verticalSpacing / 2).toDouble()).toInt()
            val bottom = ceil((verticalSpacing / 2).toDouble()).toInt()
            if (column > 0) { // 第一列不设置top分割线
                outRect.top = bottom
            }
            if (column < minColumn - 1) { // 最后一列，不添加bottom分割线
                outRect.bottom = top
            }
            if (row < maxRow - 1) { // 最后一行，不添加 right 分割线
                outRect.right = Math.round(horizontalSpacing)
            }
        }else{
            val column = index % spanCount // item column
            // With spanCount 1, column 0 is also the last column. This first branch wins, so only
            // the right side gets half the spacing.
            if (column == 0) {
                outRect.left = 0
                outRect.right = Math.round(horizontalSpacing / 2)
            } else if (column == spanCount - 1) {
                outRect.left = Math.round(horizontalSpacing / 2)
                outRect.right = 0
            } else {
                outRect.left = Math.round(horizontalSpacing / 2)
                outRect.right = Math.round(horizontalSpacing / 2)
            }
            if (index >= spanCount) { // item row >0 加上top
                outRect.top = Math.round(verticalSpacing / 2)
            }
            // The last line gets no bottom offset: with spanCount 3 and 7 items, index 5 gets one
            // and index 6 does not.
            val bottom = if (spanCount == 1) {
                index != itemCount - 1
            } else { //最后一行，不加bottom
                index / spanCount != (itemCount - 1) / spanCount
            }
            if (bottom) outRect.bottom = Math.round(verticalSpacing / 2)
        }
    }
}
