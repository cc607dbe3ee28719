/*
 * When the custom header is visible and its animation is running, this stops the animation. It
 * then posts a StopAnimationRunnable 50 ms later, which restarts the animation if it is still
 * stopped.
 */
package com.torveria.duapp.libs.common_search.activity

import android.view.View

fun CommonSearchResultActivity.initBg3() {
    if (binding.customHeaderBg.visibility == View.VISIBLE) {
        val isAnimating = binding.customHeaderBg.controller?.animatable?.isRunning ?: false
        if (isAnimating) {
            // 停止动画
            binding.customHeaderBg.stopAnimation()
            binding.customHeaderBg.postDelayed(StopAnimationRunnable(this), 50)
        }
    }
}
