/*
 * Moves the photo view's scroll position in a straight line from the origin toward a fixed target
 * as an animator runs, treating the animated Float value as the fraction of the way covered.
 */
package com.torveria.duapp.photoviewer.v2;

import android.animation.ValueAnimator;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

public final class PhotoScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PhotoFragmentV2 fragment;
    public final int targetX;
    public final int targetY;

    public PhotoScrollAnimationListener(PhotoFragmentV2 photoFragmentV2, int targetX, int targetY) {
        this.fragment = photoFragmentV2;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Frames that arrive after the view is gone are ignored, so an animation still running
        // cannot touch a destroyed binding.
        if (this.fragment.isViewAlive()) {
            float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
            if (photoviewerFragmentPhotoV2Binding == null) {
                photoviewerFragmentPhotoV2Binding = null;
            }
            // Both axes use the same fraction, and the int cast truncates toward zero: for a
            // target of (300, -120), fraction 0.5 gives scrollTo(150, -60), and fraction 0.333
            // gives (99, -39).
            photoviewerFragmentPhotoV2Binding.pvPhotoView.scrollTo((int) (((float) this.targetX) * fraction), (int) (fraction * ((float) this.targetY)));
        }
    }
}
