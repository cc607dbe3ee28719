package com.torveria.duapp.modules.qsn_common.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Keyboard space animation of QsnDetailBaseDialog.adjustForKeyboard: each frame's animated Int
 * becomes the height of the spacer view.
 */
class ViewHeightAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
