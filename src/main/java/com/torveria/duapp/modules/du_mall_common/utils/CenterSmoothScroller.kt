/*
 * Smooth scroller that lands the target view centered in the RecyclerView, at a slower per-pixel
 * speed and with at least 200 ms of deceleration.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context?) :
    LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val densityDpi = displayMetrics.densityDpi.toFloat() // 获取屏幕密度
        return 100.0f / densityDpi // 返回计算后的速度
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        val superSpeed = super.calculateTimeForDeceleration(dx)
        return Math.max(200, superSpeed)
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // Moves the view's center onto the box's center and ignores snapPreference: box 0..1000
        // with view 100..300 gives 300.
        return (boxStart + boxEnd - viewStart - viewEnd) / 2
    }
}
