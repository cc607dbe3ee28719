/*
 * Forwards each animated value of a ValueAnimator to FilterPopupWindow.updateSlide, so the
 * animator must produce Float values for the cast to succeed.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget;

import android.animation.ValueAnimator;

public final class FilterAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FilterPopupWindow owner;

    public FilterAnimationUpdateListener(FilterPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object obj = animation.getAnimatedValue();
        Float f = (float) obj;
        owner.updateSlide(f.floatValue());
    }
}
