/*
 * Animator listener that runs a given Kotlin function with no arguments each time the animation it
 * listens to ends; other events do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RunOnAnimationEndListener implements Animator.AnimatorListener {
    public final Function0 action;

    public RunOnAnimationEndListener(@NotNull Function0 action) {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel, so the action runs whether
        // the animation finishes or is cancelled.
        this.action.invoke();
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
    }
}
