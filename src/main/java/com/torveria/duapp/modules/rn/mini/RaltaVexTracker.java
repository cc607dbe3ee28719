/*
 * Holds a shared static session list and treats only state value 2 as running.
 */
package com.torveria.duapp.modules.rn.mini;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class RaltaVexTracker {
    @NotNull
    public static final ArrayList sessions = new ArrayList<>();

    public static boolean isRunningState(int state) {
        return state == 2;
    }
}
