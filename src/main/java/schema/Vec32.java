/*
 * Reads x, y and z as floats at a + 4, a + 8 and a + 12, so the four bytes at a are not read here.
 */
package schema;

import com.google.flatbuffers.c_2;

public final class Vec32 extends c_2 {
  
  public final float getX() {
    return b.getFloat(a + 4);
  }

  public final float getY() {
    return b.getFloat(a + 8);
  }

  public final float getZ() {
    return b.getFloat(a + 12);
  }
}
