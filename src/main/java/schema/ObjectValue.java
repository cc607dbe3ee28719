package schema;

import com.google.flatbuffers.d_2;

/** A prop value's ObjectValue table (PropSetterCache reads its fields by offset). */
public final class ObjectValue extends d_2 {
}
