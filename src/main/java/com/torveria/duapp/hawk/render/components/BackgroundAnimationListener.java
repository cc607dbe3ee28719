package com.torveria.duapp.hawk.render.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;

import org.jetbrains.annotations.NotNull;

/**
 * When a background animation ends, this tells the background manager to end the layer under
 * layerKey. It then clears the entry under key 2 in holder.runningAnimators.
 */
public final class BackgroundAnimationListener extends AnimatorListenerAdapter {
    public final AnimationManager<View, EventEmitterWrapper> holder;
    public final int layerKey;

    public BackgroundAnimationListener(AnimationManager<View, EventEmitterWrapper> holder, int layerKey) {
        this.holder = holder;
        this.layerKey = layerKey;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        AnimationManager<View, EventEmitterWrapper> holder = this.holder;
        HWViewBackgroundManager backgroundManager = holder.host.backgroundManager;
        if (backgroundManager != null) {
            backgroundManager.endBackgroundAnimation(layerKey);
        }
        // Background animations use key 2, alpha uses 1 and transform uses 19. The entry is
        // removed only after the manager has ended the layer.
        holder.runningAnimators.remove(Integer.valueOf(2));
    }
}
