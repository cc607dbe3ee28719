/*
 * Same window tracking as WindowFrameMetricsApi24, but a frame's start is read from the metrics'
 * intended vsync timestamp instead of by reflection on the Choreographer.
 */
package app.apm.frame;

import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

@RequiresApi(26)
public class WindowFrameMetricsApi26 extends WindowFrameMetricsApi24 {
    @Override
    public final long getFrameStartNanos(@NotNull FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
    }

    public WindowFrameMetricsApi26(JankTracker tracker, View view, Window window) {
        super(tracker, view, window);
    }
}
