/*
 * Moves the label's second bar on each animation frame by turning the animated value into a new
 * barTwoTop.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallLivingLabelBarTwoUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallLivingLabel label;

    public MallLivingLabelBarTwoUpdater(MallLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MallLivingLabel mallLivingLabel = this.label;
        float start = this.label.start;
        Object animatedValue = animation.getAnimatedValue();
        // top = start - value * barHeight, e.g. start 20, value 0.2, barHeight 10 gives 18.
        mallLivingLabel.barTwoTop = start - (((Float) animatedValue).floatValue() * mallLivingLabel.barHeight);
    }
}
