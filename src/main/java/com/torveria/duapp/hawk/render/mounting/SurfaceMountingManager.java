/*
 * Looks up per-surface managers and recycler executors by surface id. getSurface checks two cached
 * references before the concurrent map and remembers the last map hit, so repeated lookups of one
 * surface skip the map.
 */
package com.torveria.duapp.hawk.render.mounting;

import com.torveria.duapp.hawk.render.view.recycle.RecycleMutationExecutor;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfaceMountingManager {
    /**
     * getSimpleName of the nested class gives "Companion", not the name of this class.
     */
    public static final String TAG = Companion.class.getSimpleName();

    public static final class Companion {

    }

    @Nullable
    public SurfaceMountingManager2 primarySurface;

    @Nullable
    public SurfaceMountingManager2 lastSurface;

    @NotNull
    public final ConcurrentHashMap<Integer, SurfaceMountingManager2> surfaces = new ConcurrentHashMap<>();

    @NotNull
    public final ConcurrentHashMap<Integer, RecycleMutationExecutor> recyclerViews = new ConcurrentHashMap<>();

    @NotNull
    public final HWComponentInstanceFactory factory;

    public SurfaceMountingManager(@NotNull HWComponentInstanceFactory factory) {
        this.factory = factory;
    }

    @Nullable
    public final SurfaceMountingManager2 getSurface(int surfaceId) {
        // The primary surface is checked after the last one and is never written here. A map miss
        // returns null and leaves lastSurface unchanged.
        SurfaceMountingManager2 last = this.lastSurface;
        if (last != null && last.surfaceId == surfaceId) {
            return last;
        }

        SurfaceMountingManager2 primary = this.primarySurface;
        if (primary != null && primary.surfaceId == surfaceId) {
            return primary;
        }

        SurfaceMountingManager2 found = this.surfaces.get(surfaceId);
        if (found == null) {
            return null;
        }
        this.lastSurface = found;
        return found;
    }

    @Nullable
    public final RecycleMutationExecutor getRecyclerView(int surfaceId) {
        // Recycler executors get no caching; an absent id gives null.
        return this.recyclerViews.get(surfaceId);
    }
}
