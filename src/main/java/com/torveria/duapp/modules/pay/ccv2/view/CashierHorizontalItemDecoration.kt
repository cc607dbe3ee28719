/*
 * Gives every item a left offset of spacing and the first adapter item none; with spacing at 0
 * neither adds a gap.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CashierHorizontalItemDecoration : RecyclerView.ItemDecoration() {

    val spacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0
        }
    }
}
