/*
 * Declares TableB as an empty final subclass of d_2, adding no accessors.
 */
package schema;

import com.google.flatbuffers.d_2;

public final class TableB extends d_2 {
}
