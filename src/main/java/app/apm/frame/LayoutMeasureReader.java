/*
 * Reads one fixed FrameMetrics metric, in nanoseconds, which buildFrameData adds into the frame
 * duration.
 */
package app.apm.frame;

import android.view.FrameMetrics;

public final class LayoutMeasureReader {
    public static long readLayoutMeasure(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(3);
    }
}
