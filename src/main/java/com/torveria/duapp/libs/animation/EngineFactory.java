/*
 * Abstract base for engine factories: each subclass reports a priority and a name and builds a
 * BaseAnimationEngine for a given DuAnimationView.
 */
package com.torveria.duapp.libs.animation;

import org.jetbrains.annotations.NotNull;

public abstract class EngineFactory<T> {

    public abstract int getPriority();

    @NotNull
    public abstract BaseAnimationEngine<T> createEngine(@NotNull DuAnimationView view);

    @NotNull
    public abstract String getName();
}
