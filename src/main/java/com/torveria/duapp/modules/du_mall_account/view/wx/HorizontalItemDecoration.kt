/*
 * Gives each item a left offset of spacing and clears it for adapter position 0. Because spacing
 * is 0, every offset is zero.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
    val spacing = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 设置左边间距
        outRect.left = spacing

        // 如果是第一个条目，则清除左边间距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0
        }
    }
}
