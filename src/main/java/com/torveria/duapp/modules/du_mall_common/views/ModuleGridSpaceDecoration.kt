/*
 * Item decoration for a module grid that sets per-item offsets in a RecyclerView from each child's
 * adapter position.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ModuleGridSpaceDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.getChildAdapterPosition(view)
        throw NullPointerException()
    }
}
