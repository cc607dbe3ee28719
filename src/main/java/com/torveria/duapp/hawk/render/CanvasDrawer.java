/*
 * Two hooks that each receive a non-null Canvas, one for underlay drawing and one for overlay
 * drawing.
 */
package com.torveria.duapp.hawk.render;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface CanvasDrawer {
  void drawUnderlay(@NotNull Canvas canvas);

  void drawOverlay(@NotNull Canvas canvas);
}
