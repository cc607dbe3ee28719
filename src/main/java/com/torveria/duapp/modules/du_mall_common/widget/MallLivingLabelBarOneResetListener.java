/*
 * Animator listener that puts the label's barOneTop back at 5 dp, converted to pixels, when its
 * animation is cancelled; it does nothing on start, end or repeat.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.Animator;

import app.display.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public final class MallLivingLabelBarOneResetListener implements Animator.AnimatorListener {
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

    public MallLivingLabelBarOneResetListener(MallLivingLabel label) {
        this.label = label;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        // Only cancellation resets the bar; an animation that ends normally leaves barOneTop as it
        // is.
        this.label.barOneTop = ScreenUtils.dpToPx(5.0f);
    }
}
