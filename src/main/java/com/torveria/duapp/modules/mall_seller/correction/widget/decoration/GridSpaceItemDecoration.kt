/*
 * Spaces the items of a four-column RecyclerView grid, splitting the horizontal spacing so outer
 * edges get none and gaps between neighbours stay equal.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(val verticalSpacing: Int, val horizontalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    private val spanCount = 4

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val column: Int = itemPosition % spanCount
        // With spacing 8, the left/right offsets for columns 0..3 are 0/6, 2/4, 4/2, 6/0, so each
        // gap between neighbours sums to 8.
        outRect.left = horizontalSpacing * column / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        // Only rows after the first get top spacing.
        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
