/*
 * Handles touches on the photo page, which are all consumed while the fragment is outing. In
 * product style it records the first center y into lastScale and toggles scaleLocked between down
 * and up. A final ACTION_UP in state -2 or -3 resets the state to -1, then exits, keeps the zoom,
 * or animates the page back to fit scale, full background alpha and zero scroll. Other events go
 * to the GestureDetector, whose result becomes the return value.
 */
package com.torveria.duapp.photoviewer.controller

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 触摸事件监听器
 *
 * @see GestureDetectorController
 */
class ImageTouchListener(val controller: GestureDetectorController, val detector: GestureDetector) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Returning true consumes the event, so no zoom or drag happens while outing.
        return if (controller.fragment.isOuting) {
            true
        } else controller.run {
            val viewModel = controller.viewModel
            val photoPageParamsBean = viewModel.photoPageParamsBean
            val imageView = this.imageView
            val fragment = controller.fragment
            if (photoPageParamsBean != null) {
                if (photoPageParamsBean.showProductStyle) {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            scaleLocked = true
                            // Recorded only while null, so the first down sets it and later downs
                            // keep it; ScaleChangeListener compares center y against this value.
                            if (lastScale == null) {
                                lastScale = imageView.center?.y
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            scaleLocked = false
                            // The scaled flag is cleared on release only when the scale is at
                            // target; otherwise it stays as ScaleChangeListener last set it.
                            if (controller.isScaleAtTarget()) {
                                viewModel.setScaled(false)
                            }
                        }
                    }
                }
            }
            when {
                // ACTION_UP (unmasked) fires only when the last pointer lifts, so secondary
                // pointer lifts fall through to the detector.
                event.action == MotionEvent.ACTION_UP && (currentState == -2 || currentState == -3) -> {
                    setState(-1)
                    when {
                        // Zoomed in past fit scale: keep the zoom and do nothing else.
                        imageView.scale - fragment.getFitScale() > 0.0000001f -> true
                        // Exit once the image has shrunk more than halfway from fit to min scale,
                        // e.g. fit 1.0, min 0.4 gives 0.3; scale 0.6 (0.4 short) exits, scale 0.8
                        // (0.2 short) snaps back.
                        fragment.getFitScale() - imageView.scale > (fragment.getFitScale() - imageView.minScale) / 2 -> {
                            exit()
                            true
                        }
                        else -> {
                            val exitAnimation = backgroundView
                            // Already at rest (opaque, unscrolled, scale within epsilon of fit):
                            // nothing to animate.
                            if (exitAnimation.background.alpha == 0xff && imageView.scrollX == 0 && imageView.scrollY == 0 && fragment.getFitScale() - imageView.scale < 0.0000001f) {
                                true
                            } else {
                                cancelAnimators()
                                val alphaAnimator = ObjectAnimator.ofInt(
                                    exitAnimation.background,
                                    "alpha",
                                    exitAnimation.background.alpha,
                                    0xff
                                )
                                val xAnimator =
                                    ObjectAnimator.ofInt(imageView, "scrollX", imageView.scrollX, 0)
                                val yAnimator =
                                    ObjectAnimator.ofInt(imageView, "scrollY", imageView.scrollY, 0)
                                alphaAnimator.duration = 100
                                xAnimator.duration = 200
                                yAnimator.duration = 200
                                // Scale is animated only when the view is ready and has a center,
                                // and animateScale returns non-null; otherwise only alpha and
                                // scroll animate.
                                if (imageView.isReady && imageView.center != null) {
                                    imageView.animateScale(fragment.getFitScale())?.apply {
                                        withDuration(200)
                                        withInterruptible(false)
                                        start()
                                    }
                                }
                                val animatorSet = AnimatorSet().apply {
                                    playTogether(alphaAnimator, xAnimator, yAnimator)
                                    addListener(AnimationStateListener(controller))
                                }
                                animatorSet.start()
                                // Kept on the controller so a later touch can reach the running
                                // set.
                                inAnimatorSet = animatorSet
                                true
                            }
                        }
                    }
                }
                event.actionMasked == MotionEvent.ACTION_POINTER_DOWN -> {
                    // 两指触发手势
                    fragment.filterController?.setFilterVisible(false)
                    // Only an idle state (-1) moves to -3 on the second finger; other states are
                    // left as they are.
                    if (currentState == -1) {
                        setState(-3)
                    }
                    detector.onTouchEvent(event)
                }
                else -> {
                    detector.onTouchEvent(event)
                }
            }
        }
    }
}
