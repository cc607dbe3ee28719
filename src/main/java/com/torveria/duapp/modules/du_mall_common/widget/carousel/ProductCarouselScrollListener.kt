/*
 * Each animation frame drags the carousel's pager by the change since the last frame, keeping the
 * last value in the shared previousOffset; this listener starts a fake drag when none is active
 * but never ends one.
 */
package com.torveria.duapp.modules.du_mall_common.widget.carousel

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Fake-drags the carousel's pager by the change of the animated offset.
 */
class ProductCarouselScrollListener(
    @JvmField val previousOffset: Ref.IntRef,
    @JvmField val carouselView: ProductCarouselView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as? Int
        value?.let {
            // Frames whose value is not an Int are skipped; for example, previous 40 and value 100
            // give dx 60 and fakeDragBy(-60), then 100 is stored for the next frame.
            val dx = it - previousOffset.element
            if (!carouselView.viewPager.isFakeDragging) {
                carouselView.viewPager.beginFakeDrag()
            }
            carouselView.viewPager.fakeDragBy(-dx.toFloat())
            previousOffset.element = it
        }
    }
}
