package com.torveria.duapp.modules.du_mall_common.views

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.widget.ImageView
import com.google.android.material.animation.MatrixEvaluator

/**
 * One frame of CaptureTouchScaleView's matrix animation: the image matrix between srcMatrix and
 * targetMatrix at the animator's fraction goes onto the view, then the caller's own update
 * listener runs.
 */
class MatrixUpdateListener(
    private val listener: ValueAnimator.AnimatorUpdateListener?,
    private val evaluator: MatrixEvaluator,
    private val srcMatrix: Matrix,
    private val targetMatrix: Matrix,
    private val view: ImageView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.imageMatrix = evaluator.evaluate(animation.animatedFraction, srcMatrix, targetMatrix)
        listener?.onAnimationUpdate(animation)
    }
}
