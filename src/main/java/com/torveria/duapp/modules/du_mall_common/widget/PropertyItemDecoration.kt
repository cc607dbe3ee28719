/*
 * Adds no spacing around RecyclerView items, because outRect is left exactly as passed.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PropertyItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
    }
}
