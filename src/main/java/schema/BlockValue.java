package schema;

import com.google.flatbuffers.d_2;

/** A prop value's BlockValue table (PropSetterCache reads its fields by offset). */
public final class BlockValue extends d_2 {
}
