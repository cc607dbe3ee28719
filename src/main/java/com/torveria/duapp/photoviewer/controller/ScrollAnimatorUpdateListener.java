/*
 * Animates the image view's scroll offset as a fraction of a target offset, ignoring updates once
 * the fragment is gone.
 */
package com.torveria.duapp.photoviewer.controller;

import android.animation.ValueAnimator;

public final class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GestureDetectorController controller;
    public final int targetX;
    public final int targetY;

    public ScrollAnimatorUpdateListener(GestureDetectorController controller, int targetX, int targetY) {
        this.controller = controller;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (controller.fragment.isFragmentAlive()){
            // The animator must produce floats, or the cast fails. Example: ratio 0.5 with target
            // (200, -100) scrolls to (100, -50).
            float ratio = (float) animation.getAnimatedValue();
            int x = (int) (ratio * targetX);
            int y = (int) (ratio * targetY);
            controller.imageView.scrollTo(x, y);
        }
    }
}
