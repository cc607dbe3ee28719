/*
 * Resets the photo fragment after its restore animation finishes or is cancelled. Either way the
 * fragment returns to the idle state (-1) and any registered StateListener is told to reset.
 */
package com.torveria.duapp.common.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class InAnimationListener extends AnimatorListenerAdapter {
    public final PhotoFragment fragment;

    public InAnimationListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    /**
     * Cancel and end run the same steps, so the fragment leaves the drag state whether the
     * animation completes or is cut short.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        this.fragment.setState(-1);
        PhotoFragment.StateListener stateListener = this.fragment.stateListener;
        if (stateListener != null) {
            stateListener.onReset();
        }
        this.fragment.getLogger().error("inAnimation2. onAnimationCancel.");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.fragment.setState(-1);
        PhotoFragment.StateListener stateListener = this.fragment.stateListener;
        if (stateListener != null) {
            stateListener.onReset();
        }
        this.fragment.getLogger().error("inAnimation2. onAnimationEnd.");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        this.fragment.getLogger().error("inAnimation2. onAnimationStart.");
    }
}
