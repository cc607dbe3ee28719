/*
 * An animator listener that runs a stored Kotlin callback when the animation ends. Start, repeat
 * and cancel events do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RollEndListener implements Animator.AnimatorListener {

    @NotNull
    public final Function0 callback;

    public RollEndListener(@NotNull Function0 function0) {
        this.callback = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        // Android's animators also dispatch onAnimationEnd after a cancel, so the callback runs
        // for cancelled animations too.
        this.callback.invoke();
    }
}
