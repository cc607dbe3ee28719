/*
 * Feeds each frame of an integer animation into the host component's background manager as its
 * alpha, so a ValueAnimator can fade the background.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.ValueAnimator;

import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;

public final class BackgroundAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationManager owner;

    public BackgroundAlphaAnimatorListener(AnimationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        int value2 = ((Integer) value).intValue();
        // The host may have no background manager, in which case that frame is dropped.
        HWViewBackgroundManager value4 = owner.host.backgroundManager;
        if (value4 != null) {
            value4.setAlpha(value2);
        }
    }
}
