package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoBinding;

/**
 * Paints PhotoFragment's root with the animated colour of its enter animation.
 */
public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragment fragment;

    public BackgroundColorListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PhotoviewerFragmentPhotoBinding binding = fragment.getBinding();
        if (binding != null) {
            // The animator must produce Integer colors; any other value type fails this cast.
            binding.rootLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }
}
