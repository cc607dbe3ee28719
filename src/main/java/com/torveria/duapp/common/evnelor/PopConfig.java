/*
 * Default pop settings; each field is fixed at declaration, so every instance holds the same
 * values.
 */
package com.torveria.duapp.common.evnelor;

import org.jetbrains.annotations.Nullable;

public final class PopConfig {
    public final long delayMillis = -1;
    @Nullable
    public final String popId = "";
    public final int popType = 2;
    @Nullable
    public final String router = "";
    public final int showInterval = 1;
    public final int showLimit = 1;
    @Nullable
    public final String taskId = "";

    public PopConfig() {
    }
}
