/*
 * Drives the capsule's horizontal animation: each animated Float is stored as capsuleX, and
 * applyCapsulePosition then moves the views. A non-Float animated value would fail the cast.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.animation.ValueAnimator;

public final class FloatingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingWindowContainer container;

    public FloatingAnimationListener(FloatingWindowContainer container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        FloatingWindowContainer container = this.container;
        container.capsuleX = value;
        container.applyCapsulePosition();
    }
}
