/*
 * Adds vertical gaps between RecyclerView items. The first item gets a top gap only when
 * includeTopEdge is set, and the last item gets a bottom gap only when includeBottomEdge is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecoration(
    private val spacing: Int = 0,
    private val includeTopEdge: Boolean = false,
    private val includeBottomEdge: Boolean = false,

    ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取当前Item在整个列表中的位置
        val position = parent.getChildAdapterPosition(view)

        // 获取Item的总数
        val itemCount = state.itemCount

        // 对第一项设置顶部边距
        if (position == 0) {
            // With spacing 8 and three items, the tops are 0, 8, 8 without includeTopEdge and 8,
            // 8, 8 with it.
            outRect.top = if (includeTopEdge) spacing else 0
        } else {
            // 其他项设置统一的间距
            outRect.top = spacing
        }

        // 对最后一项设置底部边距
        if (position == itemCount - 1) {
            // Items other than the last get no bottom offset, so every gap between two items comes
            // only from the lower item's top offset.
            outRect.bottom = if (includeBottomEdge) spacing else 0
        }
    }
}
