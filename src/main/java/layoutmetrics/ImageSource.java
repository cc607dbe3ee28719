package layoutmetrics;

import com.google.flatbuffers.d_2;

/** An image component's source table: its url is the string field 0 (HawkImageComponent reads it by offset). */
public final class ImageSource extends d_2 {
}
