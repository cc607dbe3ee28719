/*
 * Animator update callback that paints the dialog's root layout with each animated value, read as
 * a packed color int.
 */
package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

public final class DialogBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogBackgroundColorListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // If the binding has no root layout, the frame is skipped instead of throwing.
        if (dialog.binding.rootLayout != null) {
            dialog.binding.rootLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }

}
