/*
 * getRootAs sets little-endian order on the caller's buffer, and that order stays set. It places
 * the root at position plus the stored int, e.g. position 0 holding 16 gives 16. getItem(j) steps
 * four bytes per entry.
 */
package schema;

import com.google.flatbuffers.d_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Scene extends d_2 {
  public static Scene getRootAs(ByteBuffer bb) {
    Scene obj = new Scene();
    bb.order(ByteOrder.LITTLE_ENDIAN);
    int rootOffset = bb.getInt(bb.position());
    obj.c(bb.position() + rootOffset, bb);
    return obj;
  }
  
  public final Container getItem(int j) {
    Container obj = new Container();
    int o = b(4);
    if (o != 0) {
      obj.c(a(j * 4 + e(o)), b);
    } else {
      obj = null;
    }
    return obj;
  }

  public final int getItemsLength() {
    int o = b(4);
    return o != 0 ? f(o) : 0;
  }
}
