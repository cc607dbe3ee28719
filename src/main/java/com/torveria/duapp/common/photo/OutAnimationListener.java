/*
 * Listens to the fragment's exit animation, an AnimatorSet paired with a ValueAnimator that drives
 * updates. Start moves the fragment into state -4. Cancel or end detaches this listener from the
 * set and fires the fragment's ExitListener, so the exit callback runs on both outcomes.
 */
package com.torveria.duapp.common.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

public final class OutAnimationListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public final ValueAnimator valueAnimator;
    public final PhotoFragment fragment;

    public OutAnimationListener(AnimatorSet animatorSet, PhotoFragment photoFragment, ValueAnimator valueAnimator) {
        this.animatorSet = animatorSet;
        this.fragment = photoFragment;
        this.valueAnimator = valueAnimator;
    }

    /**
     * Cancel also strips the value animator's update listeners, which stops per-frame updates
     * after the set is cancelled.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        super.onAnimationCancel(animator);
        this.animatorSet.removeAllListeners();
        this.valueAnimator.removeAllUpdateListeners();
        PhotoFragment.ExitListener exitListener = this.fragment.exitListener;
        if (exitListener != null) {
            exitListener.onExit();
        }
        this.fragment.getLogger().error("outAnimation. onAnimationCancel.");
    }

    /**
     * On a normal end only the set's listeners are removed, and the value animator's update
     * listeners are left as they are.
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        super.onAnimationEnd(animator);
        this.animatorSet.removeAllListeners();
        PhotoFragment.ExitListener exitListener = this.fragment.exitListener;
        if (exitListener != null) {
            exitListener.onExit();
        }
        this.fragment.getLogger().error("outAnimation. onAnimationEnd.");
    }

    /**
     * Logs the state before the change, then switches to -4.
     */
    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        super.onAnimationStart(animator);
        this.fragment.getLogger().error("outAnimation. onAnimationStart. currentState : " + this.fragment.currentState);
        this.fragment.setState(-4);
    }
}
