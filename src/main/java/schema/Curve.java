/*
 * getValue(j) reads the float at e(o) + 4 * j, e.g. j = 2 reads 8 bytes in; returns 0 when b(8) is
 * 0.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class Curve extends d_2 {
  
  public final float getValue(int j) {
    int o = b(8);
    return o != 0 ? b.getFloat(j * 4 + e(o)) : 0;
  }
}
