/*
 * Sets the FilterPopupWindow's slide value when an animation starts: 0 while the window is
 * dismissing and 1 otherwise. The cancel, end and repeat callbacks do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class CloseStateAnimatorListener implements Animator.AnimatorListener {
    public final FilterPopupWindow owner;

    public CloseStateAnimatorListener(FilterPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        // OpenStateAnimatorListener writes the opposite value when the animation ends, so the two
        // listeners frame each run.
        owner.updateSlide(owner.dismissing ? 0.0F : 1.0F);
    }
}
