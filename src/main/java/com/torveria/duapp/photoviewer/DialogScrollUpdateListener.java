/*
 * Scrolls the dialog image toward a fixed point in step with an animator whose animated value is a
 * Float fraction.
 */
package com.torveria.duapp.photoviewer;

import android.animation.ValueAnimator;

public final class DialogScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PhotoFragmentOnlyForDialog dialog;
    public final int targetX;
    public final int targetY;

    /**
     * The currentX/currentY arguments become the targets that each fraction scales.
     */
    public DialogScrollUpdateListener(PhotoFragmentOnlyForDialog dialog, int currentX, int currentY) {
        this.dialog = dialog;
        this.targetX = currentX;
        this.targetY = currentY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (dialog.isViewAlive()) {
            float fraction = (Float) animation.getAnimatedValue();
            // Example: target (100, 40) at fraction 0.5 scrolls to (50, 20); the int casts
            // truncate toward zero.
            dialog.binding.scaleImageView.scrollTo((int) (targetX * fraction), (int) (targetY * fraction));
        }
    }

}
