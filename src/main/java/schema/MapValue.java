package schema;

import com.google.flatbuffers.d_2;

/** A prop value's MapValue table (PropSetterCache reads its fields by offset). */
public final class MapValue extends d_2 {
}
