/*
 * Reads the name, timestamp, id and count through b(4), b(6), b(8) and b(10), returning null, 0L
 * or 0 when b gives 0.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class Record extends d_2 {
  
  public final int getCount() {
    int o = b(10);
    return o != 0 ? b.getInt(o + a) : 0;
  }

  public final String getName() {
    int o = b(4);
    return o != 0 ? d(o + a) : null;
  }

  public final long getTimestamp() {
    int o = b(6);
    return o != 0 ? b.getLong(o + a) : 0L;
  }

  public final int getId() {
    int o = b(8);
    return o != 0 ? b.getInt(o + a) : 0;
  }
}
