/*
 * Copies each animated integer frame into the host component's bottom edge and lays it out again,
 * letting a ValueAnimator slide that edge.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.ValueAnimator;

public final class BottomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationManager owner;

    public BottomAnimatorListener(AnimationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        if (value != null) {
            BaseViewComponent baseComponent = owner.host;
            baseComponent.bottom = ((Integer) value).intValue();
            // Without this call the new bottom is only stored and never applied.
            baseComponent.updateLayout();
        }
    }
}
