/*
 * Animator listener that, when an animation is cancelled or ends, sets the target view's alpha to
 * endAlpha and runs the optional endAction once per run.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AlphaAnimatorListener extends AnimatorListenerAdapter {

    public final View targetView;
    public final float endAlpha;
    public final Function0<Unit> endAction;
    private boolean cancelled;

    public AlphaAnimatorListener(View targetView, float endAlpha, Function0<Unit> endAction) {
        this.targetView = targetView;
        this.endAlpha = endAlpha;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd right after a cancel, so this flag keeps endAction from
        // running twice.
        this.cancelled = true;
        this.targetView.setAlpha(endAlpha);
        if (endAction != null) {
            this.endAction.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        this.targetView.setAlpha(endAlpha);
        if (endAction != null && !cancelled) {
            this.endAction.invoke();
        }
        // Reset so the listener can be reused for the next run of the animator.
        this.cancelled = false;
    }
}
