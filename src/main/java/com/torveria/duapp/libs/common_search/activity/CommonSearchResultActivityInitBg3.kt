package com.torveria.duapp.libs.common_search.activity

import android.view.View

/**
 * Stops a running top-image animation and restarts it 50 ms later through StopAnimationRunnable.
 */
fun CommonSearchResultActivity.initBg3() {
    if (binding.topImage.visibility == View.VISIBLE) {
        val isAnimating = binding.topImage.controller?.animatable?.isRunning ?: false
        if (isAnimating) {
            // 停止动画
            binding.topImage.stopAnimation()
            binding.topImage.postDelayed(StopAnimationRunnable(this), 50)
        }
    }
}
