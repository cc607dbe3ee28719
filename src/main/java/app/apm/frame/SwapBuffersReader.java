/*
 * Reads one fixed FrameMetrics metric that buildFrameData adds only to the total duration, not to
 * the jank-checked one.
 */
package app.apm.frame;

import android.view.FrameMetrics;

public final class SwapBuffersReader {
    public static long readSwapBuffers(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(7);
    }
}
