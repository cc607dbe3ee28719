package com.torveria.duapp.photoviewer.v2

import android.animation.ValueAnimator
import android.widget.FrameLayout

/**
 * One frame of [PhotoFragmentV2]'s enter animation: the big view grows from the list image's size
 * and place (fraction 0) to the whole page (fraction 1).
 */
class PhotoInUpdateListener(private val fragment: PhotoFragmentV2) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.run {
            if (!isViewAlive()) {
                return
            }
            val fraction = valueAnimator.animatedValue as Float
            val inSize = photoItem.inImgSize
            val params = binding!!.pvPhotoView.layoutParams as FrameLayout.LayoutParams
            params.width = (inSize.w + (binding!!.rootLayout.width - inSize.w) * fraction).toInt()
            params.height = (inSize.h + (binding!!.rootLayout.height - inSize.h) * fraction).toInt()
            binding!!.pvPhotoView.layoutParams = params
            binding!!.pvPhotoView.translationX = (photoItem.inLocation.x - inSize.w / 2.0f) * (1 - fraction)
            binding!!.pvPhotoView.translationY = (photoItem.inLocation.y - inSize.h / 2.0f) * (1 - fraction)
        }
    }
}
