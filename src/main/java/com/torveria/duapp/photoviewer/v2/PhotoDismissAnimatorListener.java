/*
 * Finishes the fragment's restore animation: when the animation ends or is cancelled, it resets
 * the state to -1 and calls callback.onDismiss if a callback is set. Each stage is logged.
 */
package com.torveria.duapp.photoviewer.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class PhotoDismissAnimatorListener extends AnimatorListenerAdapter {
    public final PhotoFragmentV2 fragment;

    public PhotoDismissAnimatorListener(PhotoFragmentV2 photoFragmentV2) {
        this.fragment = photoFragmentV2;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        // State -1 is set before the callback runs, so onDismiss sees the fragment already reset.
        this.fragment.setState(-1);
        PhotoFragmentV2.Callback2 callback2 = this.fragment.callback;
        if (callback2 != null) {
            callback2.onDismiss();
        }
        this.fragment.getLogger().log("inAnimation2. onAnimationCancel.");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.fragment.setState(-1);
        PhotoFragmentV2.Callback2 callback2 = this.fragment.callback;
        if (callback2 != null) {
            callback2.onDismiss();
        }
        this.fragment.getLogger().log("inAnimation2. onAnimationEnd.");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        this.fragment.getLogger().log("inAnimation2. onAnimationStart.");
    }
}
