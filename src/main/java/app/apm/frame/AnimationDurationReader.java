/*
 * Reads one fixed FrameMetrics metric, in nanoseconds, which buildFrameData adds into the frame
 * duration.
 */
package app.apm.frame;

import android.view.FrameMetrics;

public final class AnimationDurationReader {
    public static long readAnimation(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(2);
    }
}
