/*
 * Listens to the exit AnimatorSet. On start it sets the fragment state to -4. On end or cancel it
 * removes its listeners and invokes the fragment's exitCallback if one is set, so both outcomes
 * finish the exit.
 */
package com.torveria.duapp.photoviewer.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PhotoOutAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatorSet animatorSet;
    public final ValueAnimator animator;
    public final PhotoFragmentV2 fragment;

    public PhotoOutAnimatorListener(AnimatorSet animatorSet, PhotoFragmentV2 fragment, ValueAnimator animator) {
        this.animatorSet = animatorSet;
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        super.onAnimationStart(animation);
        fragment.getLogger().f("outAnimation. onAnimationStart. currentState : " + fragment.currentState);
        fragment.setState(-4);
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        animatorSet.removeAllListeners();
        Function0<Unit> exitCallback = fragment.exitCallback;
        if (exitCallback != null) {
            exitCallback.invoke();
        }
        fragment.getLogger().f("outAnimation. onAnimationEnd.");
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
        super.onAnimationCancel(animation);
        animatorSet.removeAllListeners();
        // Only cancel also clears the update listeners of the separate ValueAnimator passed in at
        // construction.
        animator.removeAllUpdateListeners();
        Function0<Unit> exitCallback = fragment.exitCallback;
        if (exitCallback != null) {
            exitCallback.invoke();
        }
        fragment.getLogger().f("outAnimation. onAnimationCancel.");
    }
}
