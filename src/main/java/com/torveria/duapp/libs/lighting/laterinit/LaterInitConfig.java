package com.torveria.duapp.libs.lighting.laterinit;

import com.torveria.duapp.libs.lighting.LightingManager;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the settings for one deferred init. Every field is assigned after construction.
 */
public final class LaterInitConfig {

    @NotNull
    public LightingManager.LaterInitMode mode;

    @NotNull
    public String name;

    /**
     * The number of the activity (counted from the first created) whose first frame starts the
     * later init, when that activity is url.
     */
    public int timeoutMillis;

    @NotNull
    public String url;

    public int priority;

    public LaterInitConfig() {
    }
}
