/*
 * getY reads the float 4 bytes past a. createPoint writes y before x because FlatBufferBuilder
 * fills backwards, so x ends at offset 0 and y at 4.
 */
package schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.c_2;

public final class Point2 extends c_2 {
  
  public final float getY() {
    return b.getFloat(a + 4);
  }

  public static int createPoint(FlatBufferBuilder builder, float x, float y) {
    builder.prep(4, 8);
    builder.putFloat(y);
    builder.putFloat(x);
    return builder.offset();
  }
}
