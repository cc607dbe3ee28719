/*
 * Holds an initState fixed at zero, and a getInstance accessor that, as shown, always throws
 * IllegalStateException instead of returning a StringMerger.
 */
package app.service;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import text.merge.StringMerger;

public final class RuntimeHolder {
    public static final int initState;

    static {
        initState = 0;
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new HashSet<>();
    }

    @JvmStatic
    @NotNull
    public static final StringMerger getInstance() {
        throw new IllegalStateException("You must cal init at first!");
    }
}
