/*
 * Computes each animation frame of a CLimitIndicator.Drawer from an Integer animated value.
 * Left-bar heights grow from the outer view's scaleRatio and right-bar heights shrink from 1, both
 * by value divided by maxValue times ratio. The first frame that reaches maxValue while the
 * drawer's animating flag is clear commits finalValue as selectedIndex and sets the flag.
 */
package com.torveria.duapp.common.view;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * On each frame, shifts every dot's x position by the animated value, stretches the bar dots, then
 * redraws.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean increasing;
    public final float ratio;
    public final int maxValue;
    public final CLimitIndicator.Drawer indicator;
    public final List leftBars;
    public final List rightBars;
    public final int finalValue;


    public IndicatorUpdateListener(CLimitIndicator.Drawer perIndicator, boolean perIncreasing, float perRatio, int perMaxValue, ArrayList leftBars, ArrayList rightBars, int finalValue) {

        this.indicator = perIndicator;
        this.increasing = perIncreasing;
        this.ratio = perRatio;
        this.maxValue = perMaxValue;
        this.leftBars = leftBars;
        this.rightBars = rightBars;
        this.finalValue = finalValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();

        // The animator must produce Integer values, or this cast throws ClassCastException.
        int value = (Integer) animatedValue;
        int index = 0;

        for (CLimitIndicator.Drawer drawer = this.indicator; index < drawer.dots.size(); ++index) {
            CLimitIndicator.Dot target = (CLimitIndicator.Dot) drawer.dots.get(index);
            if (this.increasing) {
                // Recomputed from prevX on each frame rather than accumulated, so the shift never
                // compounds across frames.
                target.x = target.prevX + (float) value;
            } else {
                target.x = target.prevX - (float) value;
            }
        }

        int maxValue = this.maxValue;
        // Example: scaleRatio 1.0, value 5, maxValue 10 and ratio 0.4 give 1.0 + 0.5 * 0.4 = 1.2.
        // A zero maxValue makes the quotient infinite or NaN.
        float baseRatio = this.indicator.outer.scaleRatio + 1.0F * (float) value / (float) maxValue * this.ratio;
        Iterator iterator = this.leftBars.iterator();

        CLimitIndicator.Dot dot;
        while (iterator.hasNext()) {
            dot = (CLimitIndicator.Dot) iterator.next();
            dot.y = (float) this.indicator.dotRadius * baseRatio;
        }

        // The same numbers give 1.0 - 0.2 = 0.8 for the right bars.
        baseRatio = 1.0F - 1.0F * (float) value / (float) maxValue * this.ratio;
        iterator = this.rightBars.iterator();

        while (iterator.hasNext()) {
            dot = (CLimitIndicator.Dot) iterator.next();
            dot.y = (float) this.indicator.dotRadius * baseRatio;
        }

        // The flag check stops a repeated final frame from committing a second time.
        if (value == maxValue && !this.indicator.animating) {
            this.indicator.selectedIndex = this.finalValue;
            this.indicator.animating = true;
        }

        this.indicator.outer.invalidate();
    }


}
