/*
 * Animator listener that, when a running-number text view's animation ends or is cancelled, logs
 * the event along with the view's current animator and then calls stopAnim on that view. Start and
 * repeat events are ignored.
 */
package com.torveria.duapp.modules.pay.view;

import android.animation.Animator;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class CashierNumberAnimatorListener implements Animator.AnimatorListener {
    /**
     * The view whose animator this listener reports on. It is set once in the constructor and only
     * read afterwards.
     */
    public final CashierNumberRunningTextView textView;

    public CashierNumberAnimatorListener(CashierNumberRunningTextView cashierNumberRunningTextView) {
        this.textView = cashierNumberRunningTextView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
        CashierNumberRunningTextView cashierNumberRunningTextView = this.textView;
        // The log reads the animator before stopAnim runs, so the message shows the animator as it
        // was when the callback fired.
        AppLogger.log("CashierNumberRunningTextView动画onCancel回调" + cashierNumberRunningTextView.getAnimator(), "");
        cashierNumberRunningTextView.stopAnim();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        CashierNumberRunningTextView cashierNumberRunningTextView = this.textView;
        AppLogger.log("CashierNumberRunningTextView动画onEnd回调" + cashierNumberRunningTextView.getAnimator(), "");
        // A cancelled Animator also reports onAnimationEnd, so on cancel stopAnim is reached from
        // both callbacks.
        cashierNumberRunningTextView.stopAnim();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
