/*
 * Handles raw touches before GestureDetector sees them. It blocks all input while the fragment is
 * exiting, and moves from idle to state -3 when a second finger goes down. When a drag (-2) or
 * multi-touch (-3) ends, it decides between exit and restore. A restore animates the background
 * alpha, the scroll offsets and the scale back, and then lets InAnimationListener return the
 * fragment to idle.
 */
package com.torveria.duapp.common.photo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PhotoTouchListener implements View.OnTouchListener {
    public final PhotoFragment fragment;
    public final GestureDetector gestureDetector;

    public PhotoTouchListener(PhotoFragment photoFragment, GestureDetector gestureDetector) {
        this.fragment = photoFragment;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ObjectAnimator objectAnimator;
        // Returning true while exiting consumes every event, so neither this logic nor the gesture
        // detector reacts during exit.
        if (this.fragment.exiting) {
            return true;
        }
        // Action 1 is ACTION_UP.
        if (motionEvent.getAction() == 1) {
            int state = this.fragment.currentState;
            // The state returns to idle at once. The drag's results are then judged from the
            // view's current scale, alpha and scroll.
            if (state == -2 || state == -3) {
                this.fragment.setState(-1);
                // A difference of at most 1e-7 means the image is not zoomed beyond fit scale, and
                // a drag-shrunk image also passes this test.
                if (this.fragment.binding.photo.getScale() - this.fragment.getFitScale() <= 1.0E-7f) {
                    // Example: starting at 255, eighteen scroll steps of -6 each leave alpha at
                    // 147, which is at most 150, so the fragment exits.
                    if (this.fragment.binding.photoContainer.getBackground().getAlpha() <= 150) {
                        this.fragment.exit();
                    } else {
                        if (this.fragment.binding.photoContainer.getBackground().getAlpha() != 255 || this.fragment.binding.photo.getScrollX() != 0 || this.fragment.binding.photo.getScrollY() != 0 || this.fragment.binding.photo.getScale() - this.fragment.getFitScale() <= 1.0E-7f) {
                            // Restore background and position after a drag that did not exit
                            this.fragment.cancelAnimations();
                            // The background alpha animates back to 255 over 100 ms, while scrollX
                            // and scrollY return to 0 over 200 ms.
                            int[] iArr = new int[2];
                            iArr[0] = this.fragment.binding.photoContainer.getBackground().getAlpha();
                            iArr[1] = 255;
                            ObjectAnimator ofInt = ObjectAnimator.ofInt(this.fragment.binding.photoContainer.getBackground(), "alpha", iArr);
                            int[] iArr2 = new int[2];
                            iArr2[0] = this.fragment.binding.photo.getScrollX();
                            iArr2[1] = 0;
                            objectAnimator = ofInt;
                            ObjectAnimator ofInt2 = ObjectAnimator.ofInt(this.fragment.binding.photo, "scrollX", iArr2);
                            int[] iArr3 = new int[2];
                            iArr3[0] = this.fragment.binding.photo.getScrollY();
                            iArr3[1] = 0;
                            ObjectAnimator ofInt3 = ObjectAnimator.ofInt(this.fragment.binding.photo, "scrollY", iArr3);
                            objectAnimator.setDuration(100L);
                            ofInt2.setDuration(200L);
                            ofInt3.setDuration(200L);
                            SubsamplingScaleImageView subsamplingScaleImageView = this.fragment.binding.photo;
                            // Scale returns to fit alongside the others, but through the image
                            // view's own animation rather than the AnimatorSet.
                            if (subsamplingScaleImageView.isReady()) {
                                SubsamplingScaleImageView.AnimationBuilder f5 = subsamplingScaleImageView.animateScale(this.fragment.getFitScale());
                                if (f5 != null) {
                                    f5.withDuration(200L).withInterruptible(false).start();
                                }
                            }
                            // InAnimationListener sets the idle state and calls onReset once this
                            // set ends or is cancelled. The set is stored in fadeAnimator on the
                            // fragment.
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(objectAnimator, ofInt2, ofInt3);
                            animatorSet.addListener(new InAnimationListener(this.fragment));
                            animatorSet.start();
                            this.fragment.fadeAnimator = animatorSet;
                        }
                    }
                }
                // The up event of a drag is consumed here and never reaches the gesture detector.
                return true;
            }
        } else if (motionEvent.getActionMasked() == 5 && this.fragment.currentState == -1) {
            // Action 5 is ACTION_POINTER_DOWN. A second finger from idle marks multi-touch, so
            // release goes through the check above.
            this.fragment.setState(-3);
        }
        // All other events, including the pointer down just handled, go to the GestureDetector
        // driving PhotoGestureListener.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
