package schema;

import com.google.flatbuffers.c_2;

/** A frame struct: x at offset 0, y at 4, then its size. */
public final class Frame extends c_2 {

  /** The frame's size struct, at offset 8 of this struct. */
  public final Size getSize() {
    Size size = new Size();
    size.a(a + 8, b);
    return size;
  }
}
