package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

public final class DialogBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogBackgroundColorListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (dialog.binding.backgroundView != null) {
            // The animator must produce Integer colors; any other value type fails this cast.
            dialog.binding.backgroundView.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }

}
