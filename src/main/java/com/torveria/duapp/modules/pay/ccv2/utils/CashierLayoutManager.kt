/*
 * Centers the smooth-scroll target: smoothScrollToPosition hands the position to a
 * CenterSmoothScroller, which lines up the item's midpoint with the list's midpoint at a fixed
 * per-pixel speed.
 */
package com.torveria.duapp.modules.pay.ccv2.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 收银台滚动控制类
 */
class CashierLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // 使目标项滚动到容器中间
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Box midpoint minus view midpoint, with the snap preference ignored: box 0..1000 and
            // view 1200..1300 give 500 - 1250 = -750.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, e.g. 100 / 480 ≈ 0.21 ms at 480 dpi.
            return 100f / displayMetrics.densityDpi
        }
    }
}
