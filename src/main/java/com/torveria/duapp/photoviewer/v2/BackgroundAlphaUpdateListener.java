/*
 * Applies each animated value of a ValueAnimator as the background colour of the fragment's root
 * layout, so the animator must produce Integer values or the cast fails.
 */
package com.torveria.duapp.photoviewer.v2;

import android.animation.ValueAnimator;
import android.view.View;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

public final class BackgroundAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PhotoFragmentV2 fragment;

    public BackgroundAlphaUpdateListener(PhotoFragmentV2 photoFragmentV2) {
        this.fragment = photoFragmentV2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
        if (photoviewerFragmentPhotoV2Binding == null) {
            photoviewerFragmentPhotoV2Binding = null;
        }
        View view = photoviewerFragmentPhotoV2Binding.rootLayout;
        // A null root layout skips the update for this frame instead of throwing, and the animator
        // keeps running.
        if (view != null) {
            view.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }
}
