/*
 * Resizes a view's height on every animation frame from the animator's Int value, then reassigns
 * its layout params so the view lays out again.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

public class HeightAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            this.width = width
            this.height = value
        }
    }
}
