/*
 * Animation listener that moves the view's first column: on each frame it turns the animated Float
 * into a new top and writes it to both firstColumnTop and firstColumnRect.top.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallColumnViewFirstColumnUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallColumnView column;
    public final float startOffset;
    public final float range;

    public MallColumnViewFirstColumnUpdater(MallColumnView column, float startOffset, float range) {
        this.column = column;
        this.startOffset = startOffset;
        this.range = range;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int defaultTag = MallColumnView.DEFAULT_TAG;
        MallColumnView mallColumnView = this.column;
        float startOffset = this.startOffset;
        Object animatedValue = animation.getAnimatedValue();
        // top = startOffset - value * range, e.g. startOffset 100, range 40, value 0.25 gives 90;
        // value 0 keeps startOffset.
        float top = startOffset - (((Float) animatedValue).floatValue() * this.range);
        this.column.firstColumnTop = top;
        // Both copies are written on each frame so the stored offset and the rectangle stay equal.
        mallColumnView.firstColumnRect.top = top;
    }
}
