/*
 * Moves a CLimitIndicator.Drawer straight to its final layout when the animator driving it is
 * cancelled; the start, repeat and end callbacks do nothing. On cancel, each dot with a recorded
 * start value gets x set to that start moved by step, forward when increasing and back otherwise.
 * Left-bar dots get y equal to dotRadius, and right-bar dots get dotRadius times the outer view's
 * scaleRatio. selectedIndex then becomes finalValue and the outer view redraws.
 */
package com.torveria.duapp.common.view;

import android.animation.Animator;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IndicatorAnimatorListener implements Animator.AnimatorListener {
    public final CLimitIndicator.Drawer indicator;
    public final ArrayList startValues;
    public final boolean increasing;
    public final int step;
    public final List leftBars;
    public final List rightBars;
    public final int finalValue;


    public IndicatorAnimatorListener(CLimitIndicator.Drawer perIndicator, ArrayList perStartValues, boolean perIncreasing, int perStep, ArrayList leftBars, ArrayList rightBars, int finalValue) {

        this.indicator = perIndicator;
        this.startValues = perStartValues;
        this.increasing = perIncreasing;
        this.step = perStep;
        this.leftBars = leftBars;
        this.rightBars = rightBars;
        this.finalValue = finalValue;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int index = 0;

        for (CLimitIndicator.Drawer drawer = this.indicator; index < drawer.dots.size(); ++index) {
            CLimitIndicator.Dot target = (CLimitIndicator.Dot) drawer.dots.get(index);
            // Dots without a recorded start position keep their current x. Entries must be Float.
            if (index < this.startValues.size()) {
                Object perScale = this.startValues.get(index);
                if (this.increasing) {
                    // The final x is the start plus or minus the full step. Example: start 1.0
                    // and step 2 give 3.0 when increasing.
                    target.x = (Float) perScale + (float) this.step;
                } else {
                    // Decreasing example: start 5.0 and step 2 give 3.0.
                    target.x = (Float) perScale - (float) this.step;
                }
            }
        }

        Iterator iterator = this.leftBars.iterator();

        CLimitIndicator.Dot dot;
        while (iterator.hasNext()) {
            dot = (CLimitIndicator.Dot) iterator.next();
            // Left bars end at the plain radius; for example, radius 4 gives y 4.0.
            dot.y = (float) this.indicator.dotRadius;
        }

        iterator = this.rightBars.iterator();

        while (iterator.hasNext()) {
            dot = (CLimitIndicator.Dot) iterator.next();
            // Right bars end scaled: radius 4 and scaleRatio 1.5 give y 6.0.
            dot.y = (float) this.indicator.dotRadius * this.indicator.outer.scaleRatio;
        }

        // Set even though the animation stopped early, so the selection still lands on finalValue.
        this.indicator.selectedIndex = this.finalValue;
        // invalidate only schedules a redraw, which then reads the positions set above.
        this.indicator.outer.invalidate();
    }

    @SuppressLint("DuAnimationCallbackDetector")
    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }


}
