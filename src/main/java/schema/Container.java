/*
 * getFlag reads the byte at o + a, or 0 when b(4) is 0; getSecondary and getPrimary build Records
 * from b(8) and b(10), or return null.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class Container extends d_2 {
  
  public final byte getFlag() {
    int o = b(4);
    return o != 0 ? b.get(o + a) : 0;
  }

  public final Record getSecondary() {
    Record obj = new Record();
    int o = b(8);
    if (o != 0) {
      obj.c(a(o + a), b);
    } else {
      obj = null;
    }
    return obj;
  }

  public final Record getPrimary() {
    Record obj = new Record();
    int o = b(10);
    if (o != 0) {
      obj.c(a(o + a), b);
    } else {
      obj = null;
    }
    return obj;
  }
}
