/*
 * Smooth-scrolls a RecyclerView to a target position, then retimes the final approach.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

/**
 * recyclerView滚动到某位置
 */
class SmoothScrollerWithOffset : LinearSmoothScroller(object : ContextWrapper(null) {
    /**
     * Lets the scroller read display metrics from system resources, without an application
     * context.
     */
    override fun getResources(): Resources = Resources.getSystem()
}) {
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        super.onTargetFound(targetView, state, action)
        val dx = calculateDxToMakeVisible(targetView, SNAP_TO_ANY /*值为0*/)
        val dy = calculateDyToMakeVisible(targetView, SNAP_TO_ANY /*值为0*/)
        // This is the straight-line distance to the target; for example, dx 30 and dy 40 give 50.
        val distance = sqrt((dx * dx + dy * dy).toDouble())
        //根据view到达目的地的距离计算出滑动到目的地的时间
        val time = calculateTimeForDeceleration(distance.toInt())
        if (time > 0) {
            // The signs are flipped because the action takes a scroll amount, which is opposite to
            // the view's move; a time of 0 keeps the action that super set.
            action.update(-dx, -dy, time, mDecelerateInterpolator)
        }
    }
}
