package schema;

import com.google.flatbuffers.a_2;
import com.google.flatbuffers.c_2;

public final class Point2 extends c_2 {
  
  public final float getY() {
    return b.getFloat(a + 4);
  }

  public static int createPoint(a_2 builder, float x, float y) {
    // Same 8-byte layout as Vec22; getY reads offset 4.
    builder.m(4, 8);
    builder.n(y);
    builder.n(x);
    return builder.l();
  }
}
