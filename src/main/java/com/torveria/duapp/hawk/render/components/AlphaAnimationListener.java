/*
 * Sets the host view's alpha to the target value when the animation ends, and skips the view when
 * there is none. It then removes key 1 from holder.runningAnimators, the same map the background
 * and transform listeners clear under keys 2 and 19.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;

import org.jetbrains.annotations.NotNull;

public final class AlphaAnimationListener extends AnimatorListenerAdapter {
    public final AnimationManager<View, EventEmitterWrapper> holder;
    public final float alpha;

    public AlphaAnimationListener(AnimationManager<View, EventEmitterWrapper> holder, float alpha) {
        this.holder = holder;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        AnimationManager<View, EventEmitterWrapper> holder = this.holder;
        View view = holder.host.view;
        if (view != null) {
            view.setAlpha(alpha);
        }
        holder.runningAnimators.remove(Integer.valueOf(1));
    }
}
