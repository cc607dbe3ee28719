/*
 * Registers an engine type with priority 2 and name "Apng", and on each createEngine call builds a
 * new ApngAnimationEngine whose delegate comes from UniversalEngineFactory.createDelegateView on
 * the same animation view.
 */
package animation;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalEngineFactory;

import org.jetbrains.annotations.NotNull;

public final class ApngEngineFactory extends UniversalEngineFactory {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    @NotNull
    public final String getName() {
        return "Apng";
    }

    @Override
    @NotNull
    public final BaseAnimationEngine createEngine(@NotNull DuAnimationView animationView) {
        return new ApngAnimationEngine(animationView, UniversalEngineFactory.createDelegateView(animationView));
    }
}
