/*
 * Holds one constant, DEFAULT_VALUE, which the static initializer sets to 0.
 */
package com.torveria.duapp.libs.videoplayer.config;

import java.util.ArrayList;

public final class PlayerConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ArrayList<>();
    }
}
