/*
 * Holds display metrics, screen width and height, and an enabled flag in static fields shared
 * across the process; enabled starts true, the sizes start at 0 and the metrics start at null
 * until something assigns them.
 */
package com.torveria.duapp.photoviewer.utils;

import android.util.DisplayMetrics;

import org.jetbrains.annotations.Nullable;

public final class ScreenMetricsHolder {
    public static boolean enabled = true;
    @Nullable
    public static DisplayMetrics displayMetrics;
    public static int screenHeight;
    public static int screenWidth;
}
