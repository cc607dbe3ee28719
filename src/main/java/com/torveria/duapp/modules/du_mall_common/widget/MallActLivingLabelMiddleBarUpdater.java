/*
 * Moves the label's middle bar on each animation frame by turning the animated value into a new
 * middleBarTop.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallActLivingLabelMiddleBarUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallActLivingLabel label;

    public MallActLivingLabelMiddleBarUpdater(MallActLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MallActLivingLabel mallActLivingLabel = this.label;
        float start = this.label.start;
        Object animatedValue = animation.getAnimatedValue();
        // top = start - value * barHeight, e.g. start 20, value 0.5, barHeight 10 gives 15; a
        // larger value gives a smaller top.
        mallActLivingLabel.middleBarTop = start - (((Float) animatedValue).floatValue() * mallActLivingLabel.barHeight);
    }
}
