package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoBinding;

/**
 * Scrolls PhotoFragment's image back from the offset it had when the exit began, by the animated
 * fraction (1 down to 0).
 */
public final class ExitScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragment fragment;
    public final int startX;
    public final int startY;

    public ExitScrollUpdateListener(PhotoFragment fragment, int startX, int startY) {
        this.fragment = fragment;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PhotoviewerFragmentPhotoBinding binding = fragment.getBinding();
        if (binding != null) {
            float fraction = (Float) animation.getAnimatedValue();
            binding.pvPhotoView.scrollTo((int) (startX * fraction), (int) (startY * fraction));
        }
    }
}
