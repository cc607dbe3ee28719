/*
 * Animator listener that puts the label's barThreeTop back at 3 dp, converted to pixels, when its
 * animation is cancelled; it does nothing on start, end or repeat.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.Animator;

import app.display.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public final class MallLivingLabelBarThreeResetListener implements Animator.AnimatorListener {
    public final MallLivingLabel label;

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
    }

    public MallLivingLabelBarThreeResetListener(MallLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        // Only cancellation resets the bar; an animation that ends normally leaves barThreeTop as
        // it is.
        this.label.barThreeTop = ScreenUtils.dpToPx(3.0f);
    }
}
