/*
 * getInner returns a TableG set by c at a(o + a) on this buffer, or null when b(6) is 0.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class Bounds extends d_2 {
  public final TableG getInner() {
    TableG obj = new TableG();
    int o = b(6);
    if (o != 0) {
      obj.c(a(o + a), b);
    } else {
      obj = null;
    }
    return obj;
  }
}
