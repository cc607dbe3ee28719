/*
 * Drives a CommunityLiveView's secondBarTop from a ValueAnimator. On each frame it subtracts the
 * animated fraction times a fixed range from a fixed start value and writes the result into the
 * view.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.animation.ValueAnimator;

public final class CommunityLiveOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final CommunityLiveView liveView;
    public final float startValue;
    public final float range;

    public CommunityLiveOffsetListener(CommunityLiveView liveView, float startValue, float range) {
        this.liveView = liveView;
        this.startValue = startValue;
        this.range = range;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CommunityLiveView this_its = this.liveView;
        // The animator must produce Float values. With startValue 100 and range 40, an animated
        // value of 0.5 gives 100 - 0.5 * 40 = 80, so the bar moves from startValue toward
        // startValue - range as the value goes from 0 to 1.
        float f = this.startValue - (((Float) animation.getAnimatedValue()).floatValue() * this.range);
        this_its.secondBarTop = f;
    }

}
