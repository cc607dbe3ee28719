package schema;

import com.google.flatbuffers.d_2;

/**
 * A component's layout from the engine: frame (field 4), padding (6), border (8) and overflow
 * inset (12), read by BaseViewComponent.onBind.
 */
public final class LayoutMetrics extends d_2 {
}
