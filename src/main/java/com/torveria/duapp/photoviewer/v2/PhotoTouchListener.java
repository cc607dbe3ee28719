/*
 * Screens touch events on the photo page before they reach the gesture detector, and handles the
 * finger lift that ends a drag or a multi-touch. While the fragment is leaving (isOuting), every
 * event is swallowed. On a lift in state -2 or -3, it resets the state to -1 and then does one of
 * three things: it stays as it is while zoomed above base scale, it exits when the root background
 * alpha is 150 or lower, or it animates back. Animating back restores the alpha to 255, scroll to
 * 0 and scale to base scale. A second finger going down in state -1 moves the state to -3, and all
 * other events go to the gesture detector.
 */
package com.torveria.duapp.photoviewer.v2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

public final class PhotoTouchListener implements View.OnTouchListener {
    public final PhotoFragmentV2 fragment;
    /**
     * The detector receives every event not consumed by the branches below.
     */
    public final GestureDetector gestureDetector;

    public PhotoTouchListener(PhotoFragmentV2 photoFragmentV2, GestureDetector gestureDetector) {
        this.fragment = photoFragmentV2;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.fragment.isOuting) {
            return true;
        }
        // 1 is MotionEvent.ACTION_UP; a lift in any state other than -2 or -3 falls through to the
        // gesture detector.
        if (motionEvent.getAction() == 1) {
            int i = this.fragment.currentState;
            if (i == -2 || i == -3) {
                // State -1 is set before any of the returns below, so every outcome of this lift
                // leaves the fragment in state -1.
                this.fragment.setState(-1);
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding == null) {
                    photoviewerFragmentPhotoV2Binding = null;
                }
                // A scale above base by more than 1e-7 counts as zoomed, and the lift is consumed
                // with no snap-back: at scale 2.0 against base 1.0 the difference is 1.0, so it
                // returns here. A scale at or below base continues on.
                if (photoviewerFragmentPhotoV2Binding.pvPhotoView.getScale() - this.fragment.getBaseScale() > 1.0E-7f) {
                    return true;
                }
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding2 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding2 == null) {
                    photoviewerFragmentPhotoV2Binding2 = null;
                }
                // An alpha of 150 or lower means the drag dimmed the background enough to exit;
                // for example, 140 exits and 160 animates back.
                if (photoviewerFragmentPhotoV2Binding2.rootLayout.getBackground().getAlpha() <= 150) {
                    this.fragment.exit();
                    return true;
                }
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding10 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding10 == null) {
                    photoviewerFragmentPhotoV2Binding10 = null;
                }
                if (photoviewerFragmentPhotoV2Binding10.rootLayout.getBackground().getAlpha() == 255) {
                    PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding11 = this.fragment.binding;
                    if (photoviewerFragmentPhotoV2Binding11 == null) {
                        photoviewerFragmentPhotoV2Binding11 = null;
                    }
                    if (photoviewerFragmentPhotoV2Binding11.pvPhotoView.getScrollX() == 0) {
                        PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding12 = this.fragment.binding;
                        if (photoviewerFragmentPhotoV2Binding12 == null) {
                            photoviewerFragmentPhotoV2Binding12 = null;
                        }
                        if (photoviewerFragmentPhotoV2Binding12.pvPhotoView.getScrollY() == 0) {
                            PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding13 = this.fragment.binding;
                            if (photoviewerFragmentPhotoV2Binding13 == null) {
                                photoviewerFragmentPhotoV2Binding13 = null;
                            }
                            if (photoviewerFragmentPhotoV2Binding13.pvPhotoView.getScale() - this.fragment.getBaseScale() > 1.0E-7f) {
                                return true;
                            }
                        }
                    }
                }
                // Running animators are cancelled through the fragment before the new set is
                // built, so the new set starts from the current alpha and scroll values read
                // below.
                this.fragment.cancelAnimators();
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding3 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding3 == null) {
                    photoviewerFragmentPhotoV2Binding3 = null;
                }
                View view2 = photoviewerFragmentPhotoV2Binding3.rootLayout;
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding4 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding4 == null) {
                    photoviewerFragmentPhotoV2Binding4 = null;
                }
                // ObjectAnimator drives the drawable's setAlpha from its current value to 255; for
                // example, 180 rises to 255 over the 100 ms set below.
                ObjectAnimator ofInt = ObjectAnimator.ofInt(view2.getBackground(), "alpha", new int[]{photoviewerFragmentPhotoV2Binding4.rootLayout.getBackground().getAlpha(), 255});
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding5 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding5 == null) {
                    photoviewerFragmentPhotoV2Binding5 = null;
                }
                // The scroll animators take the view from its current scrollX and scrollY back to
                // 0.
                ObjectAnimator ofInt2 = ObjectAnimator.ofInt(photoviewerFragmentPhotoV2Binding5.pvPhotoView, "scrollX", new int[]{photoviewerFragmentPhotoV2Binding5.pvPhotoView.getScrollX(), 0});
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding6 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding6 == null) {
                    photoviewerFragmentPhotoV2Binding6 = null;
                }
                ObjectAnimator ofInt3 = ObjectAnimator.ofInt(photoviewerFragmentPhotoV2Binding6.pvPhotoView, "scrollY", new int[]{photoviewerFragmentPhotoV2Binding6.pvPhotoView.getScrollY(), 0});
                // The background returns to full alpha in 100 ms, half the 200 ms used for scroll
                // and scale.
                ofInt.setDuration(100);
                ofInt2.setDuration(200);
                ofInt3.setDuration(200);
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding7 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding7 == null) {
                    photoviewerFragmentPhotoV2Binding7 = null;
                }
                // The scale animation needs a ready view with a known centre; if either is
                // missing, only the alpha and scroll animations run.
                if (photoviewerFragmentPhotoV2Binding7.pvPhotoView.isReady()) {
                    PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding8 = this.fragment.binding;
                    if (photoviewerFragmentPhotoV2Binding8 == null) {
                        photoviewerFragmentPhotoV2Binding8 = null;
                    }
                    if (photoviewerFragmentPhotoV2Binding8.pvPhotoView.getCenter() != null) {
                        PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding9 = this.fragment.binding;
                        if (photoviewerFragmentPhotoV2Binding9 == null) {
                            photoviewerFragmentPhotoV2Binding9 = null;
                        }
                        SubsamplingScaleImageView.AnimationBuilder f = photoviewerFragmentPhotoV2Binding9.pvPhotoView.animateScale(this.fragment.getBaseScale());
                        // animateScale can return null, so the builder is checked before it is
                        // configured.
                        if (f != null) {
                            f.withDuration(200);
                            // Making the scale animation non-interruptible keeps a new touch from
                            // stopping it partway.
                            f.withInterruptible(false);
                            f.start();
                        }
                    }
                }
                // The three animators start together, and PhotoDismissAnimatorListener resets the
                // state and calls onDismiss when the set ends or is cancelled.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ofInt, ofInt2, ofInt3);
                animatorSet.addListener(new PhotoDismissAnimatorListener(this.fragment));
                animatorSet.start();
                // Keeping the set in bgAnimator gives the fragment a reference to the running
                // animation.
                this.fragment.bgAnimator = animatorSet;
                // The lift is consumed here and is not passed to the gesture detector.
                return true;
            }
        } else if (motionEvent.getActionMasked() == 5 && this.fragment.currentState == -1) {
            this.fragment.setState(-3);
        }
        // The detector's return value decides whether the event counts as handled.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
