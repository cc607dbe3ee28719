/*
 * Listens to a MultiItemFlipper's flip animation. On cancel it clears the flipper's animating flag
 * and animator reference and puts the container back at zero translation; on end it lets the
 * flipper finish the flip.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class FlipperAnimatorListener extends AnimatorListenerAdapter {
    public final MultiItemFlipper flipper;

    public FlipperAnimatorListener(MultiItemFlipper multiItemFlipper) {
        flipper = multiItemFlipper;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator anim) {
        flipper.animating.set(false);
        flipper.animator = null;
        flipper.container.setTranslationY(0.0f);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel, so onFlipFinished runs after
        // the cancel reset as well.
        flipper.onFlipFinished();
    }
}
