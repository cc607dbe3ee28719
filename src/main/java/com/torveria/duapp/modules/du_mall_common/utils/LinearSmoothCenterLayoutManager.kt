/*
 * Linear layout manager whose smooth scrolls use CenterSmoothScroller; an instant scrollToPosition
 * also posts a SmoothCenterRunnable for that position to the next animation frame.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSmoothCenterLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        postOnAnimation(SmoothCenterRunnable(this, position))
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The state is not read; only the position goes to the scroller.
        val linearSmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
