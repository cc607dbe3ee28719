/*
 * getPosition returns a new Point2 placed 8 bytes past a in the same buffer b.
 */
package schema;

import com.google.flatbuffers.c_2;

public final class Line extends c_2 {
  public final Point2 getPosition() {
    Point2 obj = new Point2();
    obj.a(a + 8, b);
    return obj;
  }
}
