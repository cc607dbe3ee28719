/*
 * Runs 50 ms after initBg3 stops the header animation. It starts the animation again only if the
 * activity is still alive and no animation is running at that moment.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.common.extension.isActivityAlive

class StopAnimationRunnable(private val activity: CommonSearchResultActivity) : Runnable {
    override fun run() {
        if (activity.isActivityAlive()) {
            val isAnimating = activity.binding.customHeaderBg.controller?.animatable?.isRunning ?: false
            if (!isAnimating) {
                // 启动动画
                activity.binding.customHeaderBg.startAnimation()
            }
        }
    }
}
