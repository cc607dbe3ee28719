/*
 * Adds gaps between grid items from each item's row and column: every row but the first gets a top
 * gap, and every column but the last gets a right gap.
 */
package com.torveria.duapp.libs.du_finance_widgets.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Item 之间的间隔
 */
class FinanceGridDecoration(val horizontalSpacing: Int,
                            val verticalSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //获取每行总共有多少列
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        //当前位置
        val currentPosition = parent.getChildAdapterPosition(view)
        //当前行
        val currentLine = currentPosition / spanCount
        //当前列
        val currentSpan = currentPosition % spanCount


        // Example with spanCount 3: position 4 is row 1, column 1, so it gets top and right
        // spacing. Position 5 is column 2, the last one, so its right offset stays 0.
        if (currentLine != 0) {
            outRect.top = verticalSpacing
        }

        if (currentSpan == spanCount - 1) {
            outRect.left = 0
            outRect.right = 0
        } else {
            outRect.left = 0
            outRect.right = horizontalSpacing
        }
    }
}
