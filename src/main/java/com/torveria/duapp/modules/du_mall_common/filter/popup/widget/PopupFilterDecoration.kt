/*
 * Gives every RecyclerView item the same offsets on all four sides, horizontalSpacing left and
 * right and verticalSpacing top and bottom, so two neighbouring items end up separated by twice
 * each value.
 */
package com.torveria.duapp.modules.du_mall_common.filter.popup.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

class PopupFilterDecoration @JvmOverloads constructor(
    val horizontalSpacing: Int = DesignWidthUtils.scaleWidthDefault(8, 3, false),
    val verticalSpacing: Int = DesignWidthUtils.scaleWidthDefault(4, 3, false)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The offsets are assigned rather than added, so any value the base call put into outRect
        // is replaced.
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
