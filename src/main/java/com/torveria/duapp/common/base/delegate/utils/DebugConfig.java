/*
 * Exposes EnvFlags.enabled as the constant DEBUG, read once at class initialization.
 */
package com.torveria.duapp.common.base.delegate.utils;

import app.debug.EnvFlags;

public final class DebugConfig {
    public static final boolean DEBUG = EnvFlags.enabled;
}
