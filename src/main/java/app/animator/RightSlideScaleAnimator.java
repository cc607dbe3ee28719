/*
 * Builds an entrance animation that grows, fades in and slides the view rightward from the left
 * into place, played together on the inherited animatorSet.
 */
package app.animator;

import android.view.View;

import animation.AbstractAnimator;
import animation.PropertyValuesAnimator;
import base.BaseAnimator;

public final class RightSlideScaleAnimator extends BaseAnimator {
    @Override
    public final void animate(View view) {
        // The translationX keyframes start at minus the view's right coordinate, overshoot 48 px
        // right, then settle at 0.
        animatorSet.playTogether(new AbstractAnimator[]{PropertyValuesAnimator.of(view, "scaleX", .1f, .475f, 1), PropertyValuesAnimator.of(view, "scaleY", .1f, .475f, 1), PropertyValuesAnimator.of(view, "translationX", -view.getRight(), 48f, 0), PropertyValuesAnimator.of(view, "alpha", 0f, 1f, 1f)});
    }
}
