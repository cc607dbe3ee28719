/*
 * Copies each animated integer frame into the host component's top edge and lays it out again,
 * letting a ValueAnimator slide that edge.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.ValueAnimator;

public final class TopAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationManager owner;

    public TopAnimatorListener(AnimationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        if (value != null) {
            BaseViewComponent baseComponent = owner.host;
            baseComponent.top = ((Integer) value).intValue();
            // Without this call the new top value is only stored and never applied.
            baseComponent.updateLayout();
        }
    }
}
