/*
 * Moves the label's third bar on each animation frame by turning the animated value into a new
 * barThreeTop.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallLivingLabelBarThreeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallLivingLabel label;

    public MallLivingLabelBarThreeUpdater(MallLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MallLivingLabel mallLivingLabel = this.label;
        float start = this.label.start;
        Object animatedValue = animation.getAnimatedValue();
        // top = start - value * barHeight, e.g. start 20, value 0.8, barHeight 10 gives 12.
        mallLivingLabel.barThreeTop = start - (((Float) animatedValue).floatValue() * mallLivingLabel.barHeight);
    }
}
