package schema;

import com.google.flatbuffers.d_2;

/** The BackgroundPositionSpec table of a background prop (BaseViewComponent reads its fields by offset). */
public final class BackgroundPositionSpec extends d_2 {
}
