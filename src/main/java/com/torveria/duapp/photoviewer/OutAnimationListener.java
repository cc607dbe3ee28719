/*
 * Drives the fragment through its exit animation. On start it logs and moves the fragment to state
 * -4. When the set ends or is cancelled it removes the set's listeners and finishes the activity.
 */
package com.torveria.duapp.photoviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

public final class OutAnimationListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;
    public final PhotoFragment fragment;
    public final AnimatorSet animatorSet;

    /**
     * animatorSet is the set this listener is attached to; animator is a value animator whose
     * update listeners are removed on cancel.
     */
    public OutAnimationListener(AnimatorSet animatorSet, PhotoFragment fragment, ValueAnimator animator) {
        this.animatorSet = animatorSet;
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        super.onAnimationStart(animation);
        fragment.getPhotoLogger().f("outAnimation. onAnimationStart. currentState : " + fragment.currentState);
        fragment.applyState(-4);
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        super.onAnimationCancel(animation);
        // Listeners come off before finishActivity, so this object gets no further callbacks from
        // the set.
        animatorSet.removeAllListeners();
        // Only the cancel path strips the value animator's update listeners; a normal end leaves
        // them attached.
        animator.removeAllUpdateListeners();
        fragment.finishActivity();
        fragment.getPhotoLogger().f("outAnimation. onAnimationCancel.");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        animatorSet.removeAllListeners();
        fragment.finishActivity();
        fragment.getPhotoLogger().f("outAnimation. onAnimationEnd.");
    }
}
