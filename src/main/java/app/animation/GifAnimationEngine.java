/*
 * Wraps one DuAnimationView as an engine of the universal animation framework. The view and its
 * delegate view are fixed when the engine is built. The params object starts as a default and can
 * be swapped at any time through setParams.
 */
package app.animation;

import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalAnimationEngine;
import com.torveria.duapp.libs.animation.UniversalDelegateView;

import org.jetbrains.annotations.NotNull;

public final class GifAnimationEngine extends UniversalAnimationEngine {
    @NotNull
    public final DuAnimationView animationView;
    /**
     * The only mutable field: getParams returns whatever setParams last stored, or the constructor
     * default until then.
     */
    @NotNull
    public DuAnimationView.Params params;
    @NotNull
    public final UniversalDelegateView delegateView;

    @Override
    @NotNull
    public DuAnimationView getView() {
        return animationView;
    }

    @Override
    public void setParams(@NotNull DuAnimationView.Params params) {
        this.params = params;
    }

    @Override
    @NotNull
    public DuAnimationView.Params getParams() {
        return params;
    }

    @Override
    @NotNull
    public UniversalDelegateView getDelegateView() {
        return delegateView;
    }

    public GifAnimationEngine(@NotNull DuAnimationView animationView, @NotNull UniversalDelegateView delegateView) {
        this.animationView = animationView;
        this.delegateView = delegateView;
        // Default params built from the values 4 and 1; callers that need other values replace the
        // object through setParams.
        params = new DuAnimationView.Params(4, 1);
    }
}
