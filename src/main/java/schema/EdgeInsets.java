package schema;

import com.google.flatbuffers.c_2;

/** Insets of the four sides: left at offset 0, top at 4, right at 8, bottom at 12. */
public final class EdgeInsets extends c_2 {

  public final float getTop() {
    return b.getFloat(a + 4);
  }

  public final float getRight() {
    return b.getFloat(a + 8);
  }

  public final float getBottom() {
    return b.getFloat(a + 12);
  }
}
