/*
 * Insets the first and last items of a horizontal RecyclerView by half the parent's width.
 * onDrawOver walks the visible children and parses each holder's text as a number. It sorts each
 * value into a multiple-of-10 case, another multiple-of-5 case, or skips it.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils

/**
 * 大的刻度和小的刻度
 */
class MItemDecorationType1() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // With a 1080 px wide parent the first item gets a 540 px left inset and the last a 540 px
        // right inset, so both ends can reach the middle. Other positions keep the zero rect
        // RecyclerView passes in.
        if (position == 0) {
            outRect.set(parent.width / 2, 0, 0, 0)
        } else if (position == parent.adapter?.itemCount?.minus(1)) {
            outRect.set(0, 0, parent.width / 2, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent.children) {
            val holder = parent.getChildViewHolder(child)
            // Every child must belong to a CommonSizeSelectRulerView.MAdapter.MViewHolder,
            // otherwise this cast throws ClassCastException.
            val text = (holder as CommonSizeSelectRulerView.MAdapter.MViewHolder).text
            if (text != null) {
                val mockValue = try {
                    // Non-numeric text becomes 0, which falls into the multiple-of-10 case.
                    text.toIntOrNull() ?: 0
                } catch (e: NumberFormatException) {
                    continue
                }
                if (mockValue % 10 == 0) {
                    // 长刻度的区域
                    val left = child.left + ScreenUtils.dpToPx(2)
                    val top = child.top
                    val right = child.left + ScreenUtils.dpToPx(3)
                    val bottom = child.top + ScreenUtils.dpToPx(9)
                } else if (mockValue % 5 == 0) {
                    // 短刻度的区域
                    val left = child.left + ScreenUtils.dpToPx(2)
                    val top = child.top
                    val right = child.left + ScreenUtils.dpToPx(3)
                    val bottom = child.top + ScreenUtils.dpToPx(5)
                } else {
                    continue
                }
            }
        }
    }
}
