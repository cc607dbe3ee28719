/*
 * getX and getY read floats at a and a + 4. createVec2 writes y before x because FlatBufferBuilder
 * fills backwards, which leaves x first, where getX reads it.
 */
package schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.c_2;

public final class Vec22 extends c_2 {
  
  public final float getX() {
    return b.getFloat(a);
  }

  public final float getY() {
    return b.getFloat(a + 4);
  }

  public static int createVec2(FlatBufferBuilder builder, float x, float y) {
    builder.prep(4, 8);
    builder.putFloat(y);
    builder.putFloat(x);
    return builder.offset();
  }
}
