/*
 * Registers the WebP engine under the name "Webp" with priority 1. createEngine pairs the given
 * DuAnimationView with a new delegate view from the inherited createDelegateView and wraps both in
 * a new WebpAnimationEngine.
 */
package app.animation.webp;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalEngineFactory;

import org.jetbrains.annotations.NotNull;

public final class WebpAnimationEngineFactory extends UniversalEngineFactory {
    @Override
    @NotNull
    public final BaseAnimationEngine createEngine(@NotNull DuAnimationView animationView) {
        return new WebpAnimationEngine(animationView, createDelegateView(animationView));
    }

    @Override
    @NotNull
    public final String getName() {
        return "Webp";
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
