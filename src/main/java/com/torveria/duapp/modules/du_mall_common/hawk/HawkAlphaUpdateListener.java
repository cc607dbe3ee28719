/*
 * Copies each animation frame's value into the hawk view's alpha, skipping frames while that view
 * is null.
 */
package com.torveria.duapp.modules.du_mall_common.hawk;

import android.animation.ValueAnimator;
import android.view.View;

public final class HawkAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MallHawkModuleView view;

    public HawkAlphaUpdateListener(MallHawkModuleView mallHawkModuleView) {
        this.view = mallHawkModuleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = MallHawkModuleView.DEFAULT_MODE;
        // The cast needs the animator to produce Float values, as ValueAnimator.ofFloat does; any
        // other value type throws here.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        View mHawkView = this.view.getMHawkView();
        if (mHawkView != null) {
            mHawkView.setAlpha(floatValue);
        }
    }
}
