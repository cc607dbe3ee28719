package schema;

import com.google.flatbuffers.c_2;

/** A size struct: width at offset 0, height at 4. */
public final class Size extends c_2 {

  public final float getHeight() {
    return b.getFloat(a + 4);
  }
}
