package com.torveria.duapp.hawk.render

import android.graphics.Rect
import android.view.View

/**
 * The part of a view that its ancestors leave visible, in the view's own coordinates.
 */
object ClippingHelper {
    private val parentRect = Rect()

    @JvmStatic
    fun computeClippingRect(view: View, outRect: Rect) {
        val parent = view.parent
        if (parent == null) {
            outRect.setEmpty()
            return
        }
        if (parent is HawkComponentHost && parent.removeClippedSubviews) {
            parent.getClippingRect(parentRect)
            parentRect.offset(-view.left, -view.top)
            view.getDrawingRect(outRect)
            if (!outRect.intersect(parentRect)) {
                outRect.setEmpty()
            }
        } else {
            if (!view.getLocalVisibleRect(outRect)) {
                outRect.setEmpty()
            }
        }
    }
}
