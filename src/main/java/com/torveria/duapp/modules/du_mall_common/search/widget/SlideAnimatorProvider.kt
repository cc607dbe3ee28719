/*
 * Builds the filter popup's slide animator, attaching one update listener and two state listeners,
 * each given the same popup.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

internal class SlideAnimatorProvider(private val popupWindow: FilterPopupWindow) :
    Function0<ValueAnimator> {
    override fun invoke(): ValueAnimator {
        // Each call creates a new 250 ms eased animator, so no two runs share an animator; its
        // value falls from 1 to 0.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(FilterAnimationUpdateListener(popupWindow))
            addListener(OpenStateAnimatorListener(popupWindow))
            addListener(CloseStateAnimatorListener(popupWindow))
            return this
        }
    }

}
