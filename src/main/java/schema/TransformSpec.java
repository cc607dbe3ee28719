package schema;

import com.google.flatbuffers.d_2;

/**
 * A view's transform prop: origin x and y (fields 0 and 1, read by BaseViewComponent by offset) and
 * the 2D matrix values (field 2: m0, m1, m2, m3, translateX, translateY).
 */
public final class TransformSpec extends d_2 {

  /** Values are 4 bytes apart; 0 when the vector is absent. */
  public final float getValue(int j) {
    int o = b(8);
    return o != 0 ? b.getFloat(j * 4 + e(o)) : 0;
  }
}
