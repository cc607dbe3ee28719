/*
 * Holds an animation view, its delegate view and mutable playback params, exposing each through
 * the UniversalAnimationEngine getters. ApngEngineFactory builds it with a delegate view created
 * from the same animation view.
 */
package animation;

import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalDelegateView;
import com.torveria.duapp.libs.animation.UniversalAnimationEngine;

import org.jetbrains.annotations.NotNull;

public final class ApngAnimationEngine extends UniversalAnimationEngine {
    @NotNull
    public final DuAnimationView animationView;

    @NotNull
    public final UniversalDelegateView delegateView;
    @NotNull
    public DuAnimationView.Params params;

    @Override
    @NotNull
    public final DuAnimationView getView() {
        return this.animationView;
    }

    @Override
    public final void setParams(@NotNull DuAnimationView.Params value) {
        this.params = value;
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

    public ApngAnimationEngine(@NotNull DuAnimationView animationView, @NotNull UniversalDelegateView delegateView) {
        this.animationView = animationView;
        this.delegateView = delegateView;
        // Params start as Params(2, 1) and stay so until setParams swaps in another instance;
        // getParams returns whichever is current.
        this.params = new DuAnimationView.Params(2, 1);
    }
}
