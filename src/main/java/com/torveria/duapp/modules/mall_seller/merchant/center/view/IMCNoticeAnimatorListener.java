/*
 * Loops the notice animation. Each time it ends, the notice view's currentIndex moves to
 * getNextShowIndex() and the same animator starts again, so every run shows the next item.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

public final class IMCNoticeAnimatorListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final IMCNoticeView noticeView;

    public IMCNoticeAnimatorListener(IMCNoticeView iMCNoticeView, ValueAnimator valueAnimator) {
        this.noticeView = iMCNoticeView;
        this.animator = valueAnimator;
    }

    @Override
    @SuppressLint({"DuAnimationCallbackDetector"})
    public final void onAnimationEnd(@NotNull Animator animator) {
        IMCNoticeView iMCNoticeView = this.noticeView;
        // The index is set before start() so that the restarted run already sees the new item.
        iMCNoticeView.currentIndex = iMCNoticeView.getNextShowIndex();
        this.animator.start();
    }
}
