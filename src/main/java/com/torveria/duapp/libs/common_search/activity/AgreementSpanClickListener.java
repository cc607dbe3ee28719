package com.torveria.duapp.libs.common_search.activity;

import android.animation.ValueAnimator;

import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding;

/**
 * Copies each animated value into the custom header image alpha (customHeaderBg). The animator must produce Float values, e.g.
 * ValueAnimator.ofFloat, or the cast throws.
 */
public final class AgreementSpanClickListener implements ValueAnimator.AnimatorUpdateListener {
    public final CommonSearchResultActivity activity;

    public AgreementSpanClickListener(CommonSearchResultActivity commonSearchResultActivity) {
        this.activity = commonSearchResultActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CommonSearchResultActivity commonSearchResultActivity = this.activity;
        ActivityCommonSearchResultBinding activityCommonSearchResultBinding = commonSearchResultActivity.binding;
        activityCommonSearchResultBinding.customHeaderBg.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
