/*
 * Gives items in a fixed four-column RecyclerView grid equal horizontal gaps and a top gap on
 * every row but the first. The left and right insets are split by column so that each item loses
 * the same total width.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val rowSpacing: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    private val spanCount: Int = 4
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount // item column

        // With spacing 40, columns 0 to 3 get left/right insets of 0/30, 10/20, 20/10 and 30/0, so
        // adjacent items are 40 apart, the outer edges get 0 and every item gives up 30.
        outRect.left = column * spacing / spanCount

        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only the first four positions, which form the first row, get no top offset.
        if (position >= spanCount) {
            outRect.top = rowSpacing // item top
        }
    }
}
