/*
 * getData returns null when b(10) is 0; otherwise it fills a new b_2 with this buffer, e(o) as a
 * and 4 as b, or zeros when the buffer is null.
 */
package schema;

import com.google.flatbuffers.b_2;
import com.google.flatbuffers.d_2;

import java.nio.ByteBuffer;

public final class Blob extends d_2 {
  public final b_2 getData() {
    b_2 obj = new b_2();
    int o = b(10);
    if (o != 0) {
      int start = e(o);
      ByteBuffer buffer = this.b;
      obj.c = buffer;
      if (buffer != null) {
        obj.a = start;
        buffer.getInt(start - 4);
        obj.b = 4;
      } else {
        obj.a = 0;
        obj.b = 0;
      }
    } else {
      obj = null;
    }
    return obj;
  }
}
