/*
 * Supplies a new looping fade animation on each invoke, pulsing opacity between 0.5 and 0.7.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Description : 透明度动画工厂
 */
private object AlphaAnimationFactory : () -> AlphaAnimation {
    override fun invoke(): AlphaAnimation {
        return AlphaAnimation(0.5f, 0.7f).apply {
            duration = 300L
            repeatCount = Animation.INFINITE
            // Reverse mode plays each 300 ms pass backward, so the pulse never jumps.
            repeatMode = Animation.REVERSE
        }
    }
}
