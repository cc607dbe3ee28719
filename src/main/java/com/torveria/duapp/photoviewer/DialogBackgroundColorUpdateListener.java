/*
 * Applies each animated value as the background color of the dialog's root layout, boxed Integer
 * unwrapped as an ARGB int.
 */
package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

public final class DialogBackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogBackgroundColorUpdateListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A null root layout makes the update a no-op for that frame.
        if (dialog.binding.rootLayout != null) {
            dialog.binding.rootLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }

}
