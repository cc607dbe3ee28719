/*
 * Declares TableG, returned by Bounds.getInner, as an empty d_2 subclass.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class TableG extends d_2 {
}
