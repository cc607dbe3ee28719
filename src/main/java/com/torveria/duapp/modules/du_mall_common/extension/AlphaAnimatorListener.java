/*
 * Animator listener that pins a view to a target alpha when an animation ends or is cancelled, and
 * runs an optional finish callback at most once per run. The cancel path sets a flag that the end
 * path reads and then clears, because Android calls onAnimationEnd after onAnimationCancel.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AlphaAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final float targetAlpha;
    public final Function0<Unit> onFinished;
    /**
     * Set by a cancel so that the following end skips the callback. It is cleared at the end of
     * every run, so the listener can be reused.
     */
    private boolean cancelled;

    public AlphaAnimatorListener(View view, float f, Function0<Unit> function0) {
        this.view = view;
        this.targetAlpha = f;
        this.onFinished = function0;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        super.onAnimationCancel(animator);
        this.cancelled = true;
        this.view.setAlpha(this.targetAlpha);
        Function0<Unit> function0 = this.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    @SuppressLint({"DuAnimationCallbackDetector"})
    public final void onAnimationEnd(@NotNull Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setAlpha(this.targetAlpha);
        Function0<Unit> function0 = this.onFinished;
        if (function0 != null && !this.cancelled) {
            function0.invoke();
        }
        this.cancelled = false;
    }
}
