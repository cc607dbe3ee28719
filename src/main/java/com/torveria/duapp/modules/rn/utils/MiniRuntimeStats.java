/*
 * Declares read and clear access to a set of runtime entries, together with their total and
 * maximum size.
 */
package com.torveria.duapp.modules.rn.utils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

public interface MiniRuntimeStats {

    void clear();

    @Nullable
    LinkedHashMap getEntries();

    long getMaxSize();

    long getTotalSize();

    boolean isEmpty();

}
