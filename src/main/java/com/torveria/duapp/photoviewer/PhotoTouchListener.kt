package com.torveria.duapp.photoviewer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * [PhotoFragment]'s touch handling (the page's form of DialogTouchListener): gestures go to the
 * detector; releasing a drag (state -2 zoom-in or -3 rollback) either exits (background alpha down
 * to 150 or less) or springs the image back to fit, full background and no scroll.
 */
class PhotoTouchListener(
    private val fragment: PhotoFragment,
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While exiting, every touch is consumed and ignored.
        if (fragment.isOuting) {
            return true
        }
        val binding = fragment.binding ?: return false
        if (event.action == MotionEvent.ACTION_UP && (fragment.currentState == -2 || fragment.currentState == -3)) {
            fragment.applyState(-1)
            val photoView = binding.pvPhotoView
            // Releasing while zoomed past fit scale keeps the zoom.
            if (photoView.scale - fragment.getFitScale() > 0.0000001f) {
                return true
            }
            val background = binding.rootLayout.background
            if (background != null && background.alpha <= 150) {
                fragment.exit()
                return true
            }
            // Spring back: alpha to 255 over 100 ms, scroll to 0,0 and scale to fit over 200 ms.
            fragment.cancelAnimators()
            val animatorSet = AnimatorSet()
            val scrollX = ObjectAnimator.ofInt(photoView, "scrollX", photoView.scrollX, 0).setDuration(200)
            val scrollY = ObjectAnimator.ofInt(photoView, "scrollY", photoView.scrollY, 0).setDuration(200)
            if (background != null) {
                animatorSet.playTogether(
                    ObjectAnimator.ofInt(background, "alpha", background.alpha, 255).setDuration(100), scrollX, scrollY
                )
            } else {
                animatorSet.playTogether(scrollX, scrollY)
            }
            if (photoView.isReady && photoView.center != null) {
                photoView.animateScale(fragment.getFitScale())?.withDuration(200)?.withInterruptible(false)?.start()
            }
            animatorSet.start()
            fragment.pendingAnimator = animatorSet
            return true
        }
        // A second finger moves state -1 to -3, so the release above resets it.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && fragment.currentState == -1) {
            fragment.applyState(-3)
        }
        return gestureDetector.onTouchEvent(event)
    }
}
