/*
 * Logs the start, cancel and end of a hawk view's ValueAnimator at error level under the
 * MallHawkAnim tag. On cancel or end, it resets the view's alpha to fully opaque.
 */
package com.torveria.duapp.modules.du_mall_common.hawk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class HawkAnimatorListener extends AnimatorListenerAdapter {
    public final MallHawkModuleView view;

    public HawkAnimatorListener(MallHawkModuleView mallHawkModuleView) {
        this.view = mallHawkModuleView;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        AppLogger.tag("MallHawkAnim").error("ValueAnimator \u52a8\u753b\u88ab\u53d6\u6d88");
        int i = MallHawkModuleView.DEFAULT_MODE;
        View mHawkView = this.view.getMHawkView();
        if (mHawkView != null) {
            // Without this reset, a cancelled fade would leave the view at whatever partial alpha
            // the last frame set.
            mHawkView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        AppLogger.tag("MallHawkAnim").error("ValueAnimator \u52a8\u753b\u7ed3\u675f");
        int i = MallHawkModuleView.DEFAULT_MODE;
        View mHawkView = this.view.getMHawkView();
        if (mHawkView != null) {
            // Also set at the natural end, so the final alpha is exactly 1.0 whatever the
            // animator's last value was.
            mHawkView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        AppLogger.tag("MallHawkAnim").error("ValueAnimator \u52a8\u753b\u5f00\u59cb\u6267\u884c");
    }
}
