/*
 * Paints the photo container with each animated color value, and skips frames once the fragment's
 * binding is null.
 */
package com.torveria.duapp.common.photo

import android.animation.ValueAnimator

class BackgroundColorUpdateListener (private val fragment: PhotoFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        fragment.bindingOrNull?.photoContainer?.setBackgroundColor(animator.animatedValue as Int)
    }

}
