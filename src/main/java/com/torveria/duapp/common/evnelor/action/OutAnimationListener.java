/*
 * Animation listener for the exit animation that sets the shared AnimationHelper's status to
 * OUTING_ANIM when the animation starts.
 */
package com.torveria.duapp.common.evnelor.action;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class OutAnimationListener implements Animation.AnimationListener {

    public final AnimationHelper animationHelper;

    public OutAnimationListener(AnimationHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
        animationHelper.animationStatus = AnimationHelper.AnimationStatus.OUTING_ANIM;
    }

    /**
     * Unlike the entry listener, nothing is reset here, so the status stays OUTING_ANIM after the
     * exit ends unless other code changes it.
     */
    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        //ignore
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
        //ignore
    }
}
