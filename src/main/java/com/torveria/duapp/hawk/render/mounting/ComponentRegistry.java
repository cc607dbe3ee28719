/*
 * Holds render components by integer id in a concurrent map, plus a separate concurrent map of
 * component stacks keyed by long id. getComponent is a plain lookup that returns null for an
 * unknown id.
 */
package com.torveria.duapp.hawk.render.mounting;

import app.event.RenderComponentBase;

import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComponentRegistry {
    @NotNull
    public final ConcurrentHashMap<Integer, RenderComponentBase<?,?>> componentsById = new ConcurrentHashMap<>();

    @NotNull
    public final ConcurrentHashMap<Long, Stack<RenderComponentBase<?,?>>> stacksById = new ConcurrentHashMap<>();



    @Nullable
    public final RenderComponentBase<?,?> getComponent(int id) {
        return componentsById.get(id);
    }

}
