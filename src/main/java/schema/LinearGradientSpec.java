package schema;

import com.google.flatbuffers.d_2;

/**
 * A background's linear gradient: start and end points in pixels (fields 0-3), the colours
 * (field 4, ARGB ints) and their positions (field 5, 0..1; absent for even spacing).
 */
public final class LinearGradientSpec extends d_2 {

  public final float getX0() {
    int o = b(4);
    return o != 0 ? b.getFloat(o + a) : 0;
  }

  public final float getY0() {
    int o = b(6);
    return o != 0 ? b.getFloat(o + a) : 0;
  }

  public final float getX1() {
    int o = b(8);
    return o != 0 ? b.getFloat(o + a) : 0;
  }

  public final float getY1() {
    int o = b(10);
    return o != 0 ? b.getFloat(o + a) : 0;
  }

  public final int[] getColors() {
    int o = b(12);
    int[] colors = new int[o != 0 ? f(o) : 0];
    for (int j = 0; j < colors.length; j++) {
      colors[j] = b.getInt(j * 4 + e(o));
    }
    return colors;
  }

  /** Null when the positions are absent. */
  public final float[] getPositions() {
    int o = b(14);
    if (o == 0) {
      return null;
    }
    float[] positions = new float[f(o)];
    for (int j = 0; j < positions.length; j++) {
      positions[j] = b.getFloat(j * 4 + e(o));
    }
    return positions;
  }
}
