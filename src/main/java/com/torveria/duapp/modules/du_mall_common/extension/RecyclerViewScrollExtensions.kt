package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smoothly scrolls until the item at position is in view, each scroll step taking duration ms; a
 * position outside the list goes to its nearest end, and an empty list does nothing.
 */
fun RecyclerView.scrollToItem(position: Int, duration: Int) {
    val manager = layoutManager ?: return
    val count = adapter?.itemCount ?: 0
    if (count == 0) {
        return
    }
    val scroller = object : LinearSmoothScroller(context) {
        override fun calculateTimeForScrolling(dx: Int): Int = duration
    }
    scroller.targetPosition = position.coerceIn(0, count - 1)
    manager.startSmoothScroll(scroller)
}
