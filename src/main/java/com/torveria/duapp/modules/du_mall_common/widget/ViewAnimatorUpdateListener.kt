/*
 * Animator update listener whose behaviour depends on typeNo. With 0 it writes the animated float
 * into a MarqueeTextView's startOffset and redraws it. With any other value it grows a
 * PhotoFragment's photo view from its starting image size and position until it fills the
 * fragment's frame.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.torveria.duapp.photoviewer.PhotoFragment

class ViewAnimatorUpdateListener(private val target: Any, private val typeNo: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // target is cast to the type that typeNo selects, so a mismatched pair throws
        // ClassCastException on the first frame.
        when (typeNo) {
            0 -> {
                val percent = animation.animatedValue as Float
                with(target as MarqueeTextView) {
                    startOffset = percent
                    invalidate()
                }
            }

            else -> {
                with(target as PhotoFragment) {
                    if (this.canLoadImage()) {
                        val percent = animation.animatedValue as Float
                        val selectedObj = this.photoItem
                        val binding = this.binding
                        // Linear interpolation: a start width of 100, a frame width of 1000 and a
                        // fraction of 0.5 give 550 px, and at fraction 1 the view matches the
                        // frame.
                        val scaleWidth =
                            selectedObj.inImgSize.w + percent * (binding!!.frameLayout.width - selectedObj.inImgSize.w)
                        val scaleHeight =
                            selectedObj.inImgSize.h + percent * (binding.frameLayout.height - selectedObj.inImgSize.h)
                        binding.pvPhotoView.apply {
                            val lp =
                                layoutParams as FrameLayout.LayoutParams
                            lp.width = scaleWidth.toInt()
                            lp.height = scaleHeight.toInt()
                            layoutParams = lp
                        }
                        binding.pvPhotoView.apply {
                            // The translation scales with 1 - percent, so it runs from the full
                            // start offset at 0 down to zero at 1.
                            val layoutPercent = 1 - percent

                            translationX =
                                (selectedObj.inLocation.x - selectedObj.inImgSize.w / 2f) * layoutPercent
                            translationY =
                                (selectedObj.inLocation.y - selectedObj.inImgSize.h / 2f) * layoutPercent
                        }
                    }
                }
            }
        }
    }
}
