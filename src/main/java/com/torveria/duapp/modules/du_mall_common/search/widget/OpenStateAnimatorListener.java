/*
 * Sets the FilterPopupWindow's slide value when an animation ends: 1 while dismissing and 0
 * otherwise. In the dismissing case it then completes the dismissal. The cancel, repeat and start
 * callbacks do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class OpenStateAnimatorListener implements Animator.AnimatorListener {
    public final FilterPopupWindow owner;

    public OpenStateAnimatorListener(FilterPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        owner.updateSlide(owner.dismissing ? 1.0F : 0.0F);
        // finishDismiss runs only after the final slide value has been written, and only when the
        // window is dismissing.
        if (owner.dismissing) owner.finishDismiss();
    }
}
