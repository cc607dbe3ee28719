/*
 * Animator listener for the broadcast view whose only action is to call reportExposure when an
 * animation ends. Start, repeat and cancel events are ignored.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class WBSBroadcastAnimatorListener implements Animator.AnimatorListener {
    public final WBSBroadcastView broadcastView;

    public WBSBroadcastAnimatorListener(WBSBroadcastView wBSBroadcastView) {
        this.broadcastView = wBSBroadcastView;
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
        // Android also calls onAnimationEnd right after onAnimationCancel, so a cancelled
        // animation reports exposure as well.
        this.broadcastView.reportExposure();
    }
}
