/*
 * Zeroes horizontal item offsets by layout position: the left side of every item, plus the right
 * side of the last item.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val adapter = parent.adapter ?: return

        val viewPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        when (viewPosition) {
            // Position 0 is matched first, so in a one-item list only its left side is reset; with
            // no adapter, the method returns without setting any side.
            0 -> outRect.left = 0

            adapter.itemCount - 1 -> {
                outRect.right = 0
                outRect.left = 0
            }
            else -> {
                outRect.left = 0
            }
        }

    }

}
