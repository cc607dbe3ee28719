/*
 * Declares the contract for a host view that stores a nullable render component instance, returned
 * by the getter, and accepts a CanvasDrawer as its draw hook.
 */
package com.torveria.duapp.hawk.render.view;

import com.torveria.duapp.hawk.render.CanvasDrawer;

import app.event.RenderComponentBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComponentHost {

    void setComponentInstance(
            @Nullable RenderComponentBase<?, ?> hwViewHost);

    @Nullable
    public RenderComponentBase<?, ?> getComponentInstance();

    void bindDrawHook(@NotNull CanvasDrawer drawer);
}
