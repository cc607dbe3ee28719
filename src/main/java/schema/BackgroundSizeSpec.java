package schema;

import com.google.flatbuffers.d_2;

/** The BackgroundSizeSpec table of a background prop (BaseViewComponent reads its fields by offset). */
public final class BackgroundSizeSpec extends d_2 {
}
