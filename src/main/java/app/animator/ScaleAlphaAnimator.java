/*
 * Builds an entrance animation that scales the view from nothing to full size while fading it in,
 * all on the inherited animatorSet.
 */
package app.animator;

import android.view.View;

import animation.AbstractAnimator;
import animation.PropertyValuesAnimator;
import base.BaseAnimator;

public final class ScaleAlphaAnimator extends BaseAnimator {
    @Override
    public final void animate(View view) {
        // Each property has only two keyframes, so nothing overshoots.
        animatorSet.playTogether(new AbstractAnimator[]{PropertyValuesAnimator.of(view, "scaleX", 0f, 1f), PropertyValuesAnimator.of(view, "scaleY", 0f, 1f), PropertyValuesAnimator.of(view, "alpha", 0f, 1f)});
    }
}
