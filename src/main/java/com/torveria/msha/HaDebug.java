/*
 * Mirrors OkHttpDebug.debug once, when the class is initialized.
 */
package com.torveria.msha;

import okhttp3.internal.OkHttpDebug;

public final class HaDebug {
    public static final boolean DEBUG = OkHttpDebug.debug;
}
