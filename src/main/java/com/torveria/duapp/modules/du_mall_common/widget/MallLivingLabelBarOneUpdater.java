/*
 * Moves the label's first bar on each animation frame and redraws the label.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallLivingLabelBarOneUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallLivingLabel label;

    public MallLivingLabelBarOneUpdater(MallLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MallLivingLabel mallLivingLabel = this.label;
        float start = this.label.start;
        Object animatedValue = animation.getAnimatedValue();
        // top = start - value * barHeight, e.g. start 20, value 0.5, barHeight 10 gives 15.
        mallLivingLabel.barOneTop = start - (((Float) animatedValue).floatValue() * mallLivingLabel.barHeight);
        // Asks the label to redraw so the new barOneTop shows.
        this.label.invalidate();
    }
}
