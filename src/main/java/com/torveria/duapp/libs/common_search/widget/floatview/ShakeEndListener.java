/*
 * Keeps the bubble's shake looping. When the shake set ends, the listener starts the same
 * AnimatorSet again, but only while the bubble is active, its target time is reached, and it is
 * neither finished nor paused. Because the set it listens to is the one it restarts,
 * BubbleCountdownListener keeps seeing one running set and does not build another.
 */
package com.torveria.duapp.libs.common_search.widget.floatview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

public final class ShakeEndListener implements Animator.AnimatorListener {
    public final DuCommonTaskInfoFloatBubbleView bubble;
    public final AnimatorSet animatorSet;

    public ShakeEndListener(DuCommonTaskInfoFloatBubbleView bubble, AnimatorSet animatorSet) {
        this.bubble = bubble;
        this.animatorSet = animatorSet;
    }

    @Override
    @SuppressLint({"DuAnimationCallbackDetector"})
    public void onAnimationEnd(@NotNull Animator animation) {
        DuCommonTaskInfoFloatBubbleView bubble = this.bubble;
        if (!bubble.isActive) {
            return;
        }
        if (bubble.isTimeReached && !bubble.isFinished && !bubble.isPaused) {
            AnimatorSet animatorSet = this.animatorSet;
            animatorSet.start();
        }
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
}
