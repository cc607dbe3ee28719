/*
 * Mutable settings record passed to MiniNativeBridge.setConfig: name, id, enabled flag and
 * key/value open parameters.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniConfig {
    @Nullable
    public String appName;
    @Nullable
    public String appId;
    public boolean enabled;
    @NotNull
    public List<MiniOpenParams> paramList;
}
