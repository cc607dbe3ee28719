/*
 * Adds a fixed gap in front of every item but the first.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * 垂直分割
     */
    private val isVertical = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 and an unattached view (-1) get no gap, so 3 items with spacing 8 get two
        // 8-pixel gaps; with isVertical false, only left is set.
        if (parent.getChildAdapterPosition(view) > 0) {
            if (isVertical) {
                outRect.top = spacing
            } else {
                outRect.left = spacing
            }
        }
    }
}
