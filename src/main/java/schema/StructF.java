/*
 * Declares StructF as an empty final subclass of c_2, adding no accessors.
 */
package schema;

import com.google.flatbuffers.c_2;

public final class StructF extends c_2 {
}
