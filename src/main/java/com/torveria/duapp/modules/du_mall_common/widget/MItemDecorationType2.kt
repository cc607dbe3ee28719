/*
 * Gives the first and last items half the parent's width as leading and trailing insets, the same
 * way as MItemDecorationType1. onDrawOver checks, for each visible child with text, whether it
 * spans the parent's horizontal center.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class MItemDecorationType2() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == 0) {
            outRect.set(parent.width / 2, 0, 0, 0)
        } else if (position == parent.adapter?.itemCount?.minus(1)) {
            outRect.set(0, 0, parent.width / 2, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent.children) {
            val holder = parent.getChildViewHolder(child)
            val text = (holder as CommonSizeSelectRulerView.MAdapter.MViewHolder).text
            if (text != null) {
                // A child from left 500 to right 580 in a 1080 px parent contains 540, so it
                // counts as the centered value. Any child not touching the midpoint counts as a
                // neighbour.
                if (child.left <= parent.width / 2 && parent.width / 2 <= child.right) {
                    // 中间滚动的数值
                    Color.parseColor("#ff01c2c3")
                } else {
                    // 选中数值周围的数值
                    Color.parseColor("#AAAABB")
                }
            }
        }
    }
}
