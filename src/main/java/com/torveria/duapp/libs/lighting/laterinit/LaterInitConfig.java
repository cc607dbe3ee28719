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

    public int delay;

    @NotNull
    public String tag;

    public int priority;

    public LaterInitConfig() {
    }
}
