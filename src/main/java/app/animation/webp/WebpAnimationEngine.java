/*
 * Engine for WebP animations. It holds the DuAnimationView it was created for, its
 * UniversalDelegateView and a Params object, and returns them through the UniversalAnimationEngine
 * getters. The view and delegate are fixed at construction; only params can be replaced.
 */
package app.animation.webp;

import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalDelegateView;
import com.torveria.duapp.libs.animation.UniversalAnimationEngine;

import org.jetbrains.annotations.NotNull;

public final class WebpAnimationEngine extends UniversalAnimationEngine {
    @NotNull
    public final DuAnimationView animationView;
    @NotNull
    public final UniversalDelegateView delegateView;
    @NotNull
    public DuAnimationView.Params params;

    public WebpAnimationEngine(@NotNull DuAnimationView animationView, @NotNull UniversalDelegateView delegateView) {
        this.animationView = animationView;
        this.delegateView = delegateView;
        // Starts as Params(1, 1) until setParams replaces it, so getParams has a value even before
        // any setParams call.
        this.params = new DuAnimationView.Params(1, 1);
    }

    @Override
    public final void setParams(@NotNull DuAnimationView.Params params) {
        this.params = params;
    }

    @Override
    @NotNull
    public final DuAnimationView.Params getParams() {
        return this.params;
    }

    @Override
    @NotNull
    public final UniversalDelegateView getDelegateView() {
        return this.delegateView;
    }

    @Override
    @NotNull
    public final DuAnimationView getView() {
        return this.animationView;
    }
}
