package schema;

import com.google.flatbuffers.d_2;

/** A prop value's ListValue table (PropSetterCache reads its fields by offset). */
public final class ListValue extends d_2 {
}
