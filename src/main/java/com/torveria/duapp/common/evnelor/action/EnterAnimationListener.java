/*
 * Animation listener that records an entry animation's progress in the shared AnimationHelper: the
 * status is ENTERING_ANIM while it runs and NONE once it ends.
 */
package com.torveria.duapp.common.evnelor.action;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class EnterAnimationListener implements Animation.AnimationListener {

    public final AnimationHelper animationHelper;

    public EnterAnimationListener(AnimationHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
        animationHelper.animationStatus = AnimationHelper.AnimationStatus.ENTERING_ANIM;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        // Resetting to NONE marks the helper idle again, so a later status check sees no animation
        // in progress.
        animationHelper.animationStatus = AnimationHelper.AnimationStatus.NONE;
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
        //ignore
    }
}
