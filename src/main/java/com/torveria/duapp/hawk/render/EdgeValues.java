/*
 * Stores twelve float values indexed 0 to 11, where NaN marks a slot as unset and a matching bit
 * in flags marks it as set. setValue keeps flags and hasRadius in step with values. getValue
 * resolves an index through a fixed chain of fallbacks.
 */
package com.torveria.duapp.hawk.render;

import animation3.FloatCompare;

import org.jetbrains.annotations.NotNull;

public final class EdgeValues {
  @NotNull
  public static final int[] bitMasks = new int[]{1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048};
  public final float defaultValue;
  public boolean hasRadius;
  @NotNull
  public final float[] values;
  public int flags;

  public EdgeValues(float defaultValue, @NotNull float[] values) {
    this.defaultValue = defaultValue;
    this.values = values;
  }

  public EdgeValues(float defaultValue) {
    this(defaultValue, new float[]{Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN});
  }

  /**
   * Returns values[edge] when its bit is set. Otherwise, when hasRadius holds, it tries index 7
   * for edges 1 and 3 or index 6 for the other edges, then index 8, and finally the fallback.
   * Example: with only index 8 set to 4f, getValue(0) skips 0 and 6 and returns 4f.
   */
  public final float getValue(int edge) {
    float fallback = this.defaultValue;
    // Indices 4, 5, 9, 10 and 11 fall back to NaN instead of defaultValue.
    switch (edge) {
      case 4:
      case 5:
        fallback = Float.NaN;
        break;
      case 9:
      case 10:
      case 11:
        fallback = Float.NaN;
        break;
      default:
    }

    if (this.flags == 0) {
      return fallback;
    } else if ((this.flags & bitMasks[edge]) != 0) {
      return this.values[edge];
    } else {
      int fallbackEdge;
      if (this.hasRadius) {
        if (edge != 1 && edge != 3) {
          fallbackEdge = 6;
        } else {
          fallbackEdge = 7;
        }

        if ((this.flags & bitMasks[fallbackEdge]) != 0) {
          return this.values[fallbackEdge];
        }

        if ((this.flags & bitMasks[8]) != 0) {
          return this.values[8];
        }
      }

      return fallback;
    }
  }

  public final void setValue(float value, int edge) {
    if (!FloatCompare.nearlyEqual(this.values[edge], value)) {
      this.values[edge] = value;
      // Float.compare treats NaN as equal to NaN, which == does not, so this branch detects an
      // unset write and clears its bit.
      if (Float.compare(value, Float.NaN) == 0) {
        this.flags &= ~bitMasks[edge];
      } else {
        this.flags |= bitMasks[edge];
      }

      // Recomputed on each real change from the bits of indices 6 through 9.
      this.hasRadius = (this.flags & bitMasks[8]) != 0 || (this.flags & bitMasks[7]) != 0 || (this.flags & bitMasks[6]) != 0 || (this.flags & bitMasks[9]) != 0;
    }

  }
}
