/*
 * Global mutable slots for screen and window metrics; ScrollViewComponent reads screenMetrics and
 * throws while it is still null.
 */
package com.torveria.duapp.hawk.render;

import android.util.DisplayMetrics;

import org.jetbrains.annotations.Nullable;

public final class DisplayMetricsHolder {
  @Nullable
  public static DisplayMetrics screenMetrics;

  @Nullable
  public static DisplayMetrics windowMetrics;
}
