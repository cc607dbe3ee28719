/*
 * Lets a view hold overflow insets set as four ints and read back as a nullable Rect, plus an int
 * overflow mode.
 */
package com.torveria.duapp.hawk.render;

import android.graphics.Rect;

import org.jetbrains.annotations.Nullable;

public interface Overflowable {
  void setOverflowInset(int left, int top, int right, int bottom);

  @Nullable
  Rect getOverflowInset();

  int getOverflow();
}
