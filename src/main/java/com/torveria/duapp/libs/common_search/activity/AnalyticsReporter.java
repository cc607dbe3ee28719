/*
 * Animator listener that acts only when a fade finishes. It shows or hides customHeaderBg in the
 * activity's binding according to targetAlpha, and after a full fade-out it clears the activity's
 * render effect. The start, cancel and repeat callbacks are empty.
 */
package com.torveria.duapp.libs.common_search.activity;

import android.animation.Animator;

import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Applies the end state of a custom header image (customHeaderBg) fade toward targetAlpha. onAnimationEnd also runs after a
 * cancel, so that path gets the same end state.
 */
public final class AnalyticsReporter implements Animator.AnimatorListener {
    public final CommonSearchResultActivity activity;
    public final float targetAlpha;

    public AnalyticsReporter(CommonSearchResultActivity commonSearchResultActivity, float f) {
        this.activity = commonSearchResultActivity;
        this.targetAlpha = f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animation) {
        CommonSearchResultActivity commonSearchResultActivity = this.activity;
        ActivityCommonSearchResultBinding activityCommonSearchResultBinding = commonSearchResultActivity.binding;
        float f = this.targetAlpha;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so only an exact target of 1.0f keeps
        // the image shown; a target of 0.5f would also hide it.
        activityCommonSearchResultBinding.customHeaderBg.setVisibility(f == 1.0f ? 0 : 8);
        // Exact float comparison: only a target of exactly 0.0f clears the render effect.
        if (f == 0.0f) {
            commonSearchResultActivity.clearRenderEffect();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animation) {
    }
}
